package app.permission.check;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.device.storage.ResUtil;

/**
 * Grid cells of the privacy dialog: the permission's icon, found by name, above its text.
 */
public class ItemAdapter extends BaseAdapter {
    private final Context context;
    private final List<Item> items;
    private final Handler handler;

    public ItemAdapter(Context context, List<Item> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Item getItem(int position) {
        // position must be in 0..getCount()-1, or the list throws.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = items.get(position);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(ResUtil.getDrawableByName(context, item.getIconName()));
        cell.addView(icon);
        TextView text = new TextView(context);
        text.setText(item.getText());
        text.setGravity(Gravity.CENTER);
        cell.addView(text);
        return cell;
    }

    public static class Item {
        private final String iconName;
        private final String text;

        public Item(String iconName, String text) {
            this.iconName = iconName;
            this.text = text;
        }

        public String getIconName() {
            return iconName;
        }

        public String getText() {
            return text;
        }
    }
}
