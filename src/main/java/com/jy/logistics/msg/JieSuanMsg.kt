/*
 * Event payload that carries a list of settlement entries between screens.
 */
package com.jy.logistics.msg

import com.jy.logistics.bean.SettlementBean

data class JieSuanMsg(
    var list: List<SettlementBean.ListBean>
)
