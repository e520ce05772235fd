/*
 * Backs an ExpandableListView with two parallel lists: GroupBean groups shown as week headers, and
 * for each group position a list of TaskDataBean children shown by task name. The two lists are
 * indexed together, so iData needs a child list at every group position. getChildrenCount,
 * getChild and getChildView all read iData at the group position. Both view methods reuse a
 * recycled row by keeping its holder in the view's tag, and inflate only when no row is offered.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.GroupBean;

import java.util.ArrayList;

/**
 * 对于一个Expandable ListView来说,其数据源有2层,一层为Group数据源包含了控件显示在Group上的数据;另一层为Item数据源则包含了控件在展开后所显示Item数据
 */
public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * The lists are kept as passed, not copied, so the caller's changes to them are what the list
     * shows.
     */
    private ArrayList<GroupBean> gData;
    private ArrayList<ArrayList<TaskDataBean>> iData;
    private Context mContext;

    /**
     * 构造适配器
     *
     * @param gData    数据源 列表显示分组的数据
     * @param iData    Item数据源 专指点击了列表的”+”之后，可以显示的子布局内容
     * @param context  上下文
     */
    public MyBaseExpandableListAdapter(ArrayList<GroupBean> gData, ArrayList<ArrayList<TaskDataBean>> iData, Context context) {
        this.gData = gData;
        this.iData = iData;
        this.mContext = context;
    }

    /**
     * 获取分组的个数
     */
    @Override
    public int getGroupCount() {
        return gData.size();
    }

    /**
     * 这个方法要注意，要返回分组下有多少项
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // If iData has no entry at this group position, get throws IndexOutOfBoundsException.
        return iData.get(groupPosition).size();
    }

    /**
     * 获取分组数据
     */
    @Override
    public GroupBean getGroup(int groupPosition) {
        return gData.get(groupPosition);
    }


    /**
     * 获取分组中的子项数据
     */
    @Override
    public TaskDataBean getChild(int groupPosition, int childPosition) {
        return iData.get(groupPosition).get(childPosition);
    }

    /**
     * 获取分组id
     */
    @Override
    public long getGroupId(int groupPosition) {
        // The position itself is the id, so ids shift when groups move, which matches hasStableIds
        // returning false.
        return groupPosition;
    }

    /**
     * 获取子项id
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart in every group: child 0 of every group has id 0, so an id is unique
        // only within its group.
        return childPosition;
    }

    /**
     * 表明id是否是稳定的，返回false表示id不稳定
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 获取显示指定组的视图对象
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup viewHolderGroup = null;
        // A row is inflated only when none is recycled. Its holder is stored in the tag, so
        // findViewById runs once per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exlist_group,
                    parent, false);
            viewHolderGroup = new ViewHolderGroup();
            viewHolderGroup.tv_group_name = (TextView) convertView.findViewById(R.id.tv_group_name);
            convertView.setTag(viewHolderGroup);
        } else {
            viewHolderGroup = (ViewHolderGroup) convertView.getTag();
        }
        // The header wraps the week number, so week_number 3 reads "第3周".
        viewHolderGroup.tv_group_name.setText("第" + gData.get(groupPosition).week_number + "周");
        return convertView;

    }

    /**
     * 获取显示指定组中的指定子元素数据的视图
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderItem viewHolderItem = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exlist_item,
                    parent, false);
            viewHolderItem = new ViewHolderItem();
            viewHolderItem.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolderItem);
        } else {
            viewHolderItem = (ViewHolderItem) convertView.getTag();
        }
        // Appending "" makes a null task_name show as "null" instead of throwing.
        viewHolderItem.tv_name.setText(iData.get(groupPosition).get(childPosition).task_name + "");
        return convertView;
    }

    /**
     * 子菜单是否可选中，如果需要设置子菜单点击事件，需要返回true
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 组viewHoder
     */
    private static class ViewHolderGroup {
        private TextView tv_group_name;
    }

    /**
     * 组中子viewHoder
     */
    private static class ViewHolderItem {
        private TextView tv_name;
    }
}
