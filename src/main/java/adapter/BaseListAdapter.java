/*
 * Holds rows as plain objects in one shared list. getItemCount and getItem read items directly,
 * and getItems hands out that same list rather than a copy, so whoever changes it must notify the
 * adapter. Every position reports DEFAULT_VIEW_TYPE, onCreateViewHolder ignores the type and wraps
 * an empty View, and binding does nothing, so subclasses override these three to draw real rows.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tapatalk.base.forum.ForumStatus;

import activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items. Items of no other type get an empty default row.
 */
public class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int DEFAULT_VIEW_TYPE = 100;
    public final BaseActivity context;
    public final ForumStatus forumStatus;
    public final LayoutInflater inflater;
    public final ArrayList<Object> items = new ArrayList<>();

    public BaseListAdapter(BaseActivity context, ForumStatus forumStatus) {
        this.context = context;
        this.forumStatus = forumStatus;
        this.inflater = LayoutInflater.from(context);
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() minus one, as
     * ArrayList.get does.
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return DEFAULT_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
