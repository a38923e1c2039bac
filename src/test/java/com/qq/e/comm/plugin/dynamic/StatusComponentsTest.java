package com.qq.e.comm.plugin.dynamic;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.container.ContainerView;
import com.qq.e.dl.layout.ViewBuilder;
import com.qq.e.dl.template.TemplateParser;
import com.qq.e.dl.template.ViewNode;
import com.qq.e.dl.template.ViewSpec;
import com.qq.e.dl.value.ExpressionParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The templates' compliance text component. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusComponentsTest {

    private static final String NAME = decrypt_string.decrypt(new int[]{50912, 209});
    private static final String CHILDREN = decrypt_string.decrypt(new int[]{56623, 29});
    private static final String FRAME_NODE = decrypt_string.decrypt(new int[]{43747, 210});

    private AdContext context;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
        context = new AdContext(app);
    }

    private ViewGroup build(String... childNames) throws Exception {
        JSONArray children = new JSONArray();
        for (String name : childNames) {
            children.put(new JSONObject().put(NAME, name));
        }
        ViewNode root = new TemplateParser().parse(new JSONObject().put(NAME, FRAME_NODE).put(CHILDREN, children).toString());
        ViewBuilder builder = new ViewBuilder();
        builder.register("text", new TextWidget.TextWidgetFactory());
        builder.register("color", new ColorComponent.Factory());
        builder.register("download", new DownloadStatusView.ViewFactory());
        return (ViewGroup) ((ContainerView) builder.buildView(context, new ViewSpec("t1", root))).getRootView();
    }

    @Test
    public void complianceTextStaysHiddenWithoutAnAd() throws Exception {
        TextWidget.TextWidgetView text = (TextWidget.TextWidgetView) build("text").getChildAt(0);

        text.bindData(null);

        assertEquals(View.GONE, text.getVisibility());
        assertEquals(0, text.getChildCount());
    }

    @Test
    public void boundColourFillsTheProgress() {
        ColorComponent color = (ColorComponent) new ColorComponent.Factory().create(context);
        color.view = color.createView(context);
        color.view.layout(0, 0, 100, 10);
        color.view.setProgress(50);
        final int[] drawn = {0};

        color.applyColorAsync(ExpressionParser.parse("#ff123456"));
        color.view.draw(new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                drawn[0] = paint.getColor();
            }
        });

        assertEquals(0xff123456, drawn[0]);
    }
}
