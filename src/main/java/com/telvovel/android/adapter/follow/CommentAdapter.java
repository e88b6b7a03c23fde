/*
 * Builds one styled line per comment for a BaseAdapter-backed list. The user's name, and the reply
 * target when there is one, are appended with a primary-colour span, then ": " and the content
 * follow uncoloured. setDatasource swaps the whole list; the caller must call notifyDataSetChanged
 * afterwards, because the setter does not. Taps report only the position to the registered
 * ICommentItemClickListener.
 */
package com.telvovel.android.adapter.follow;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.follow.CircleListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments under a circle post, one line each: "name: text" or "name 回复 other: text".
 */
public class CommentAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts as an empty list and setDatasource never replaces it with null, so getCount never
     * sees null.
     */
    private List<CircleListItem.DataBean.MessagesBean> datas = new ArrayList<>();
    private ICommentItemClickListener commentClickListener;

    public CommentAdapter(Context context) {
        mContext = context;
    }

    public void setDatasource(List<CircleListItem.DataBean.MessagesBean> datas) {
        // A null argument keeps the previous list. A non-null one is stored by reference, not
        // copied, so the caller's later edits show up here.
        if (datas != null) this.datas = datas;
    }

    public void setCommentClickListener(ICommentItemClickListener listener) {
        commentClickListener = listener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled convertView is reused as is. A new one is inflated without a parent, so
            // the item's root layout parameters from XML are not applied.
            convertView = View.inflate(mContext, R.layout.adapter_circle_comment_item, null);
        }
        CircleListItem.DataBean.MessagesBean comment = datas.get(position);
        int nameColor = mContext.getResources().getColor(R.color.colorPrimary);
        SpannableStringBuilder text = new SpannableStringBuilder();
        appendName(text, comment.getUserName(), nameColor);
        // isEmpty treats null and "" alike, so either one gives the plain "name: text" form.
        if (!TextUtils.isEmpty(comment.getToUserName())) {
            text.append(" 回复 ");
            appendName(text, comment.getToUserName(), nameColor);
        }
        text.append(": ").append(comment.getContent());
        ((TextView) convertView.findViewById(R.id.commentTv)).setText(text);
        // The listener is replaced on every call, so a recycled view reports the position it now
        // shows, not its earlier one.
        convertView.setOnClickListener(v -> {
            if (commentClickListener != null) commentClickListener.onItemClick(position);
        });
        return convertView;
    }

    private void appendName(SpannableStringBuilder text, String name, int color) {
        // The span runs from start to the new end, so it covers only this name.
        // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as " 回复 " or ": ", out of the
        // colour. A null name appends nothing and leaves an empty span.
        int start = text.length();
        text.append(name == null ? "" : name);
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface ICommentItemClickListener {
        void onItemClick(int position);
    }
}
