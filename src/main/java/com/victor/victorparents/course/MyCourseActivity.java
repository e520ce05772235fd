/*
 * Shows three course pages in a swipeable pager linked to a tab strip, with a toolbar back button
 * that closes the screen. onCreate inflates the layout, binds the pager and tabs, and then calls
 * initView. initView builds the title list and the three fragments in matching order and hands
 * both lists to one adapter. A tab listener swaps in a custom styled label for the selected tab
 * and drops it when the tab is deselected. The screen opens on the first tab.
 */
package com.victor.victorparents.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.MyPagerAdapter2;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.course.fragment.CultivateFragment;
import com.victor.victorparents.course.fragment.ParentCollegeFragment;
import com.victor.victorparents.course.fragment.StudyHistoryFragment;

import java.util.ArrayList;
import java.util.List;

//课程
public class MyCourseActivity extends BaseActivity {

    /**
     * Holds the pages in display order. Its positions must line up with titles, since the adapter
     * receives both lists.
     */
    private List<BaseFragment> fragments=new ArrayList<>();
    private CultivateFragment cultivateFragment;
    private ParentCollegeFragment parentCollegeFragment;
    private StudyHistoryFragment studyHistoryFragment;
    private Toolbar toolbar;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    private MyPagerAdapter2 pagerAdapter;
    List<String> titles;

    /**
     * Launches this screen from any Context. Nothing is passed in the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCourseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_course);
        // Binding must come after setContentView so that the pager and tab views exist before
        // initView uses them.
        ButterKnife.bind(this);

        toolbar = findViewById(R.id.id_toolbar);
        //返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initView();

    }

    private void initView() {
        titles = new ArrayList<>();
        titles.add("养成计划");
        titles.add("父母大学");
        titles.add("学习记录");

        for(int i=0;i<titles.size();i++){
            // Tabs are added here without being selected. setupWithViewPager below rebuilds the
            // tab list from the pager's adapter, so these tabs are replaced once the adapter is
            // set.
            tabTitle.addTab(tabTitle.newTab().setText(titles.get(i)),false);
        }

        cultivateFragment = CultivateFragment.newInstance();
        parentCollegeFragment = ParentCollegeFragment.newInstance();
        studyHistoryFragment = StudyHistoryFragment.newInstance();

        fragments.add(cultivateFragment);
        fragments.add(parentCollegeFragment);
        fragments.add(studyHistoryFragment);

        pagerAdapter=new MyPagerAdapter2(getSupportFragmentManager(),titles,fragments);

        tabTitle.setupWithViewPager(vpContent);
        vpContent.setAdapter(pagerAdapter);
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = new TextView(mContext);
                // Unit 0 is pixels, so applyDimension returns 18 unchanged and the label ends up
                // at 18sp on every screen density.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(0, 18, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.color_505050));
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view lets the tab fall back to its default text rendering.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The pager first jumps to page 1 so that selecting tab 0 is a real change. onTabSelected
        // then fires and styles tab 0, and the linked pager moves back to page 0.
        vpContent.setCurrentItem(1,false);
        tabTitle.getTabAt(0).select();
    }
    @Override
    protected void postExecute() {
        super.postExecute();
    }

}
