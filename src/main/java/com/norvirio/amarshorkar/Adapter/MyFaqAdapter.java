/*
 * Turns a list of string lists into a two-level list that is always expanded. The final inner list
 * gives the group titles, and inner list i gives the rows under group i. Both kinds of row come
 * from the platform's single-TextView layouts through one helper. The ExpandableListView passed in
 * is kept so each group can expand itself when it is drawn.
 */
package com.norvirio.amarshorkar.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the FAQ: the last inner list holds the questions (groups), inner list i the answers
 * (children) of question i. Every group is shown expanded.
 */
public class MyFaqAdapter extends BaseExpandableListAdapter {
    private final Activity activity;
    private final ArrayList<ArrayList<String>> faqList;
    private final ExpandableListView expandableListView;

    public MyFaqAdapter(Activity activity, ArrayList<ArrayList<String>> faqList, ExpandableListView expandableListView) {
        this.activity = activity;
        this.faqList = faqList;
        this.expandableListView = expandableListView;
    }

    @Override
    public int getGroupCount() {
        // Reads the last inner list, so faqList must not be empty, or get(-1) throws; for 6
        // questions faqList holds 7 lists and this returns the size of list 6, which is 6.
        return faqList.get(faqList.size() - 1).size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group i's children come straight from list i, so the answer lists must come before the
        // question list, in the same order as the questions.
        return faqList.get(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return faqList.get(faqList.size() - 1).get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return faqList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group clicks are consumed by the list, so each group is expanded here.
        expandableListView.expandGroup(groupPosition);
        return row(android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition), convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps answer rows from being selected or clicked.
        return false;
    }

    private View row(int layout, String text, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is; the cast relies on both platform layouts
        // having a TextView as their root, and inflating with the parent but attachToRoot false
        // gives proper layout params without adding the row to the list.
        TextView textView = (TextView) (convertView != null ? convertView : activity.getLayoutInflater().inflate(layout, parent, false));
        textView.setText(text);
        return textView;
    }
}
