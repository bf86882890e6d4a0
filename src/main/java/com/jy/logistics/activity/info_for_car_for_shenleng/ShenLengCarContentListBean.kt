/*
 * Describes one row of the car form: type picks the adapter's layout, and separate show and post
 * key/value pairs let the displayed text differ from the submitted value, as isShowAndPostEqual
 * flags. contentName has no default and must always be given.
 */
package com.jy.logistics.activity.info_for_car_for_shenleng

data class ShenLengCarContentListBean(
    var type: Int = TYPE_TITLE,              // 默认的数据是标题
    var isShowRedPoint: Boolean = false,      // 是否显示必输项的红点
    var contentName: String,                  // 本item的名字
    var showContentKey: String = "",                   // 要显示的数据的值的key   例如sjdcsj
    var showContentValue: String? = null,            // 数据的最终展示的值   例如  33333
    var postContentKey: String = "",                  // 提交页面的时候的参数的key
    var postContentValue: String? = null,            // 最终提交page的时候传递的参数的值
    var isShowAndPostEqual: Boolean = true    // showContentValue和postContentValue是否相等
) {
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_SELECT = 1
        const val TYPE_INPUT = 2
    }
}
