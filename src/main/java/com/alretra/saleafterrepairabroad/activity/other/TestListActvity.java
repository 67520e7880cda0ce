/*
 * Test list screen that fills a RecyclerView through TestAdapter with placeholder TestBean rows,
 * plus a header, a footer, an empty view and a slide-in animation. The same itemBeans list feeds
 * the adapter in init and in the load-more callback. That callback appends one more batch after a
 * 10 ms delay and then turns load-more off, so it runs at most once per screen.
 */
package com.alretra.saleafterrepairabroad.activity.other;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.adapter.TestAdapter;
import com.alretra.saleafterrepairabroad.base.BaseActivity;
import com.alretra.saleafterrepairabroad.model.TestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 测试列表
 */
public class TestListActvity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private TestAdapter adapter;
    /**
     * Holds every row shown. init fills it and onLoadMoreRequested appends to it before handing it
     * to setNewData.
     */
    private List<TestBean> itemBeans = new ArrayList<>();
    private int page = 1;
    /**
     * Both loops run from 0 to pageSize inclusive, so each batch adds 11 rows labelled 0 through
     * 10.
     */
    private int pageSize = 10;

    @BindView(R.id.rv)
    RecyclerView rv;

    //获取布局Id
    @Override
    protected int getViewResId() {
        return R.layout.actvity_test_list;
    }

    @Override
    protected void init() {
        super.init();
        // The header and footer are inflated separately from the same layout, with no parent,
        // because one view cannot be added twice.
        View header = LayoutInflater.from(this).inflate(R.layout.item_foot_select_img, null);
        View footer = LayoutInflater.from(this).inflate(R.layout.item_foot_select_img, null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        //加载数据
        for (int i = 0; i <= pageSize; i++) {
            itemBeans.add(new TestBean("学员 " + i));
        }
        adapter = new TestAdapter(R.layout.item_test, itemBeans);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_tips, null));
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        //上拉加载更多
        adapter.setOnLoadMoreListener(this);
        //加载动画
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        //动画不只在第一次加载时播放
        adapter.isFirstOnly(false);
        // The adapter is attached last, after the header, footer, listener and animation are
        // configured.
        rv.setAdapter(adapter);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Posting on rv runs the work on the main thread after 10 ms. The second batch repeats
        // labels 0 to 10, giving 22 rows. Disabling load-more stops further calls.
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i <= pageSize; i++) {
                    itemBeans.add(new TestBean("学员 " + i));
                }
                adapter.setNewData(itemBeans);
                //关闭上拉加载
                adapter.setEnableLoadMore(false);
            }
        }, 10);//延迟10毫秒后执行

    }
}
