/*
 * Scratch-card gesture: each touch adds a circle to a Path, and clip() subtracts that path from
 * the canvas to uncover what lies beneath. Alongside it, a bit grid with cells one brush diameter
 * wide records which areas were touched. When the marked share of cells reaches the configured
 * percentage, release, move (with auto reveal) or the delayed restart returns TRUE, and the
 * dispatcher fires the action. A positive mode makes the gesture delayed: it stays inactive until
 * the dispatcher's scheduled onRestart, with mode as the delay. The grid is sized on the first
 * press and rebuilt on the press after any trail reset, because the reset sets columns to zero.
 */
package com.qq.e.dl.gesture;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.dl.shape.CanvasDecorator;
import com.qq.e.dl.value.ExpressionParser;

import org.json.JSONObject;

public class ScratchRevealHandler implements Gesture, CanvasDecorator {
    private final boolean autoReveal;
    private final int revealPercent;
    private final int brushRadius;
    private final int cellSize;
    private final int mode;
    private final int clickReveal;
    private final int moveReveal;
    /**
     * False only while a positive mode waits for its delayed restart; the threshold is checked
     * only while active.
     */
    private boolean active;
    /**
     * Zero or less means the grid must be built again on the next press.
     */
    private int columns;
    private int rows;
    private final Path trail = new Path();
    private final ActionEvent config;
    /**
     * One bit per cell, indexed column-major as col * rows + row.
     */
    private com.qq.e.lib.bits.BitArray revealMask;
    private int viewWidth;
    private int viewHeight;

    public ScratchRevealHandler(ActionEvent config) {
        this.config = config;
        JSONObject params = config.params;
        // With no params every setting is zero, so mode 0 leaves the gesture active and a cell
        // size of 0 makes markCell do nothing.
        if (params == null || params.length() <= 0) {
            autoReveal = false;
            revealPercent = 0;
            brushRadius = 0;
            cellSize = 0;
            clickReveal = 0;
            moveReveal = 0;
            mode = 0;
            active = !isEnabled();
            return;
        }
        autoReveal = params.optInt(decrypt_string.decrypt(new int[]{25545, 173, 164})) == 1;
        mode = params.optInt(decrypt_string.decrypt(new int[]{37656, 113, 117, 118, 124}), 0);
        active = !isEnabled();
        revealPercent = params.optInt(decrypt_string.decrypt(new int[]{61788, 57, 40}));
        brushRadius = ExpressionParser.parseLiteral(params.opt(decrypt_string.decrypt(new int[]{63752, 109, 122}))).getInt();
        this.cellSize = brushRadius * 2;
        clickReveal = params.optInt(decrypt_string.decrypt(new int[]{30186, 143, 152, 153}), 0);
        moveReveal = params.optInt(decrypt_string.decrypt(new int[]{48211, 54, 33, 53}), 0);
    }

    @Override
    public Boolean onPress(View v, MotionEvent event, PointF downPoint) {
        final float x = event.getX();
        final float y = event.getY();
        if (columns <= 0) {
            viewWidth = v.getWidth();
            viewHeight = v.getHeight();
            // For example, radius 20 gives 40-pixel cells, so a 300x200 view yields ceil(7.5) = 8
            // columns and ceil(5.0) = 5 rows, for 40 bits.
            columns = (int) Math.ceil(viewWidth * 1.0 / cellSize);
            rows = (int) Math.ceil(viewHeight * 1.0 / cellSize);
            revealMask = new com.qq.e.lib.bits.BitArray(columns * rows);
        }
        markCell(x, y);
        trail.addCircle(x, y, brushRadius, Path.Direction.CW);
        v.invalidate();
        return null;
    }

    private void markCell(float x, float y) {
        if (cellSize <= 0) {
            return;
        }
        final int col;
        // Coordinates outside the view clamp to the edge cells. Inside it, truncating division
        // picks the cell, e.g. x = 95 with 40-pixel cells gives column 2.
        if (x <= 0) {
            col = 0;
        } else if (x >= viewWidth) {
            col = columns - 1;
        } else {
            col = (int) x / cellSize;
        }
        final int row;
        if (y <= 0) {
            row = 0;
        } else if (y >= viewHeight) {
            row = rows - 1;
        } else {
            row = (int) y / cellSize;
        }
        revealMask.set(col * rows + row, true);
    }

    @Override
    public Boolean onRelease(View v, MotionEvent event, PointF downPoint, PointF lastPoint) {
        // Returning null rather than FALSE on a failed scratch keeps the dispatcher from
        // dispatching the action.
        boolean shouldRevealError = active && isRevealThresholdMet();
        resetTrail(shouldRevealError, v);
        return shouldRevealError ? Boolean.TRUE : null;
    }

    /**
     * Clears the trail and forces a grid rebuild when the outcome matches its flag: clickReveal
     * for success, moveReveal for failure. Returns whether it cleared.
     */
    private boolean resetTrail(boolean finalResult, View v) {
        boolean needReset = false;
        if (finalResult && clickReveal == 1) {
            needReset = true;
        } else if (!finalResult && moveReveal == 1) {
            needReset = true;
        }
        if (needReset) {
            trail.reset();
            v.invalidate();
            columns = 0;
            return true;
        }
        return false;
    }

    private boolean isRevealThresholdMet() {
        // Integer percentage: 13 of 40 cells gives 1300 / 40 = 32, which fails a threshold of 33.
        int count = revealMask.cardinality();
        return count * 100 / revealMask.size() >= revealPercent;
    }

    @Override
    public void clip(Canvas canvas, int width, int height) {
        if (!trail.isEmpty()) {
            canvas.clipPath(trail, Region.Op.DIFFERENCE);
        }
    }

    @Override
    public void draw(Canvas canvas, int width, int height) {

    }

    @Override
    public boolean hasEffect() {
        return true;
    }

    @Override
    public Boolean onMove(View v, MotionEvent event, PointF downPoint, PointF lastPoint) {
        final float x = event.getX();
        final float y = event.getY();
        // Moves outside the view are ignored, while a press outside is clamped by markCell.
        if (x < 0 || x > viewWidth || y < 0 || y > viewHeight) {
            return null;
        }
        markCell(x, y);
        boolean shouldRevealError = false;
        if (!shouldRevealError && autoReveal && active
                && isRevealThresholdMet()) {
            shouldRevealError = true;
        }
        // On success the trail is cleared only if clickReveal is set. Otherwise, and on every
        // ordinary move, another circle is added and the view redrawn.
        if (!shouldRevealError || !resetTrail(shouldRevealError, v)) {
            // Keep drawing unless the whole trail was just cleared
            trail.addCircle(x, y, brushRadius, Path.Direction.CW);
            v.invalidate();
        }
        return shouldRevealError ? Boolean.TRUE : null;
    }

    @Override
    public Boolean onRestart(View v, MotionEvent event, PointF downPoint, PointF lastPoint) {
        boolean shouldRevealError = false;
        // Runs once per activation: after the delay the gesture becomes active and, with auto
        // reveal, judges what was already scratched during the wait. A failed check still clears
        // the trail when moveReveal is set.
        if (!active) {
            active = true;
            if (autoReveal) {
                shouldRevealError = isRevealThresholdMet();
            }
            resetTrail(shouldRevealError, v);
        }
        return shouldRevealError ? Boolean.TRUE : null;
    }

    @Override
    public boolean isEnabled() {
        return mode > 0;
    }

    @Override
    public void reset() {
        // Puts a delayed gesture back to inactive, so the next touch again waits for its restart.
        active = !isEnabled();
    }

    @Override
    public CanvasDecorator getLayer() {
        return this;
    }

    @Override
    public ActionEvent getConfig() {
        return config;
    }

    @Override
    public int getMode() {
        return mode > 0 ? mode : 0;
    }
}
