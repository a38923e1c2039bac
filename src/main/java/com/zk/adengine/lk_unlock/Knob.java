/*
 * Maps a drag offset onto a polyline of points read from XML and yields the position where a knob
 * should sit. parse reads two offset expressions from the opening tag, collects a Point for each
 * matching child tag, and on the closing tag decides whether the track runs mainly vertically.
 * update then calls computeX or computeY based on that decision. Each of those walks the points to
 * interpolate, clamp or extrapolate, and stores the result in x and y, which getX and getY return.
 * parse has to run before update, because both compute methods read the offsets and points it
 * fills.
 */
package com.zk.adengine.lk_unlock;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.LayoutEngine;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Knob {
    private LayoutEngine context;
    private Expression xOffset;
    private Expression yOffset;

    /**
     * Track vertices in document order. The compute methods treat the first and last as the ends
     * of the track and each consecutive pair as a segment.
     */
    private ArrayList<Point> points;

    /**
     * Latest result of update, with the offsets already added.
     */
    private float x;
    private float y;

    /**
     * Set by parse when the first and last points differ more in y than in x. It selects which
     * coordinate passed to update drives the knob.
     */
    private boolean vertical;

    public Knob(LayoutEngine elc) {
        this.context = elc;
        points = new ArrayList<Point>();
    }

    /**
     * Treats lx as a horizontal distance from the first point and finds the matching spot on the
     * track. Example with points (0,0) and (100,50), zero offsets and lx 50: rlx is 50, the search
     * picks that single segment, and y is 0 + 50/100*50 = 25, giving (50, 25). With lx 150 and
     * reverseBack false, rlx exceeds max and the knob stays at (100, 50).
     */
    private void computeX(float lx, boolean reverseBack) {
        float rlx = points.get(0).x.getValue() + lx;

        Point p1 = points.get(0);
        Point p2 = points.get(points.size() - 1);

        float min = p1.x.getValue();
        float max = p2.x.getValue();

        // Orders the end points by x so that p1 is the left end and p2 the right end, whichever
        // way the list runs.
        if(min > max) {

            Point tmp = p1;
            p1 = p2;
            p2 = tmp;

            float f = min;
            min = max;
            max = f;
        }

        // Without reverseBack, the knob is clamped onto the nearer end point once rlx leaves the
        // range of the track.
        if(rlx <= min && !reverseBack) {
            x = p1.x.getValue() + xOffset.getValue();
            y = p1.y.getValue() + yOffset.getValue();
        } else if(rlx >= max && !reverseBack){
            x = p2.x.getValue() + xOffset.getValue();
            y = p2.y.getValue() + yOffset.getValue();
        } else {
            float yy;
            float xx;

            // These branches extrapolate along the end segment adjacent to the swapped p1 or p2,
            // whichever way the list runs.
            if(rlx <= min && reverseBack) {
                boolean atStart = p1 == points.get(0);
                p1 = points.get(atStart ? 0 : points.size() - 2);
                p2 = points.get(atStart ? 1 : points.size() - 1);

                // Same linear formula as inside the track, but because rlx lies outside the
                // segment it extends the segment's slope past its end. For example, segment
                // (0,0)-(100,50) with rlx -20 gives y = -20/100*50 = -10.
                xx = (rlx - p1.x.getValue()) / (p2.x.getValue() - p1.x.getValue()) * (p2.y.getValue() - p1.y.getValue());

                x = rlx + xOffset.getValue();
                y = p1.y.getValue() + xx;
            } else if(rlx >= max && reverseBack) {
                boolean atEnd = p2 == points.get(points.size() - 1);
                p1 = points.get(atEnd ? points.size() - 2 : 0);
                p2 = points.get(atEnd ? points.size() - 1 : 1);

                xx = (rlx - p1.x.getValue()) / (p2.x.getValue() - p1.x.getValue()) * (p2.y.getValue() - p1.y.getValue());

                x = rlx + xOffset.getValue();
                y = p1.y.getValue() + xx;
            } else {
                for(int i = 0; i < points.size() - 1; i++) {
                    p1 = points.get(i);
                    p2 = points.get(i + 1);

                    // The product is zero or negative only when rlx lies between the two x values
                    // in either order, so the direction of the segment does not matter.
                    if((rlx - p1.x.getValue()) * (rlx - p2.x.getValue()) <= 0) {
                        break;
                    }
                }

                // without a matching segment the last one is used
                yy = (rlx - p1.x.getValue()) / (p2.x.getValue() - p1.x.getValue()) * (p2.y.getValue() - p1.y.getValue());

                x = rlx + xOffset.getValue();
                y = p1.y.getValue() + yy;
            }

            // Added once here for all three branches, since their y values are computed without
            // the offset.
            y += yOffset.getValue();
        }
    }

    /**
     * Mirror of computeX with the roles of x and y swapped: ly is measured from the first point's
     * y, and x is interpolated from it.
     */
    private void computeY(float ly, boolean reverseBack) {
        float rly = points.get(0).y.getValue() + ly;

        Point p1 = points.get(0);
        Point p2 = points.get(points.size() - 1);

        float min = p1.y.getValue();
        float max = p2.y.getValue();

        if(min > max) {

            Point tmp = p1;
            p1 = p2;
            p2 = tmp;

            float f = min;
            min = max;
            max = f;
        }

        if(rly <= min && !reverseBack) {
            x = p1.x.getValue() + xOffset.getValue();
            y = p1.y.getValue() + yOffset.getValue();
        } else if(rly >= max && !reverseBack){
            x = p2.x.getValue() + xOffset.getValue();
            y = p2.y.getValue() + yOffset.getValue();
        } else {
            float yy;
            float xx;

            if(rly <= min && reverseBack) {
                boolean atStart = p1 == points.get(0);
                p1 = points.get(atStart ? 0 : points.size() - 2);
                p2 = points.get(atStart ? 1 : points.size() - 1);

                yy = (rly - p1.y.getValue()) / (p2.y.getValue() - p1.y.getValue()) * (p2.x.getValue() - p1.x.getValue());

                x = p1.x.getValue() + yy + xOffset.getValue();
                this.y = rly + yOffset.getValue();
            } else if(rly >= max && reverseBack) {
                boolean atEnd = p2 == points.get(points.size() - 1);
                p1 = points.get(atEnd ? points.size() - 2 : 0);
                p2 = points.get(atEnd ? points.size() - 1 : 1);

                yy = (rly - p1.y.getValue()) / (p2.y.getValue() - p1.y.getValue()) * (p2.x.getValue() - p1.x.getValue());

                x = p1.x.getValue() + yy + xOffset.getValue();
                this.y = rly + yOffset.getValue();
            } else {
                for(int i = 0; i < points.size() - 1; i++) {
                    p1 = points.get(i);
                    p2 = points.get(i + 1);

                    if((rly - p1.y.getValue()) * (rly - p2.y.getValue()) <= 0) {
                        break;
                    }
                }

                // without a matching segment the last one is used
                xx = (rly - p1.y.getValue()) / (p2.y.getValue() - p1.y.getValue()) * (p2.x.getValue() - p1.x.getValue());

                x = p1.x.getValue() + xx + xOffset.getValue();
                this.y = rly + yOffset.getValue();
            }

        }
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Only one of lx and ly is used, chosen by vertical; the other is ignored.
     */
    public void update(float lx, float ly, boolean reverseBack) {
        if(!vertical) {
            computeX(lx, reverseBack);
        } else {
            computeY(ly, reverseBack);
        }
    }

    /**
     * Must be called with the parser on the knob's start tag, because the offset attributes are
     * read before the parser advances. Returns true on reaching the end tag named tag, and false
     * at end of document or after a caught parser or I/O error.
     */
    public boolean parse(XmlPullParser parser, String tag) {

        String stY = decrypt_string.decrypt(new int[]{23319 ,110});

        String rX = decrypt_string.decrypt(new int[]{63900 ,228});

        try {

            // The offsets and every point read the same two attribute names.
            xOffset = new Expression(context, null, parser.getAttributeValue(null, rX), 0, null, true);
            yOffset = new Expression(context, null, parser.getAttributeValue(null, stY), 0, null, true);

            while (true) {
                switch(parser.next()) {
                    case XmlPullParser.START_TAG:

                        String point = decrypt_string.decrypt(new int[]{12421 ,213,234,246,236,241,236,234,235});

                        // Other start tags inside the knob are skipped. Their end tags fall
                        // through the END_TAG case unless they share the name in tag.
                        if(parser.getName().equals(point)) {

                            Point p = new Point(
                                    new Expression(context, null, parser.getAttributeValue(null, rX), 0, null, true),
                                    new Expression(context, null, parser.getAttributeValue(null, stY), 0, null, true)
                            );

                            points.add(p);
                        }

                        break;
                    case XmlPullParser.END_TAG:

                        if(parser.getName().equals(tag)) {
                            // At least one point child is required here. With none, points.get(0)
                            // throws IndexOutOfBoundsException, which the catch blocks do not
                            // handle.
                            Point p1 = points.get(0);
                            Point p2 = points.get(points.size() - 1);

                            float dx = Math.abs(p1.x.getValue() - p2.x.getValue());
                            float dy = Math.abs(p1.y.getValue() - p2.y.getValue());

                            // Example: first (0,0) and last (10,200) give dx 10 and dy 200, so the
                            // knob follows the vertical drag. A tie stays horizontal.
                            if(dx < dy) {
                                this.vertical = true;
                            }

                            return true;
                        }

                        break;
                    case XmlPullParser.END_DOCUMENT:
                        return false;
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Holds expressions rather than numbers, and the compute methods call getValue on each use, so
     * a point's position is read anew on every update.
     */
    public static class Point {
        public Expression x;
        public Expression y;

        public Point(Expression x, Expression y) {
            this.x = x;
            this.y = y;
        }
    }
}
