package com.jy.logistics.bean.jiangxi_jiaohao;

import java.util.List;

/**
 * Call history; its rows have the same shape as the queue rows.
 */
public class JiangXiJiaoHaoJiLuListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends PaiDuiListBean.ListBean {
    }
}
