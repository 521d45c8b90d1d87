/*
 * Every field is nullable with a null default, so an answer missing data, classify or
 * commodityItem parses to nulls that callers must test before use.
 */
package com.torrelia.framwork.network.model

/**
 * Answer listing the promoted goods: the goods grouped by kind (classify) and the payment ways
 * on offer with their rates.
 */
data class PromoteGoodsCampResp(
    val code: String? = null,
    val desc: String? = null,
    val data: Data? = null,
    val pay: List<PayRate>? = null
) {
    data class Data(val classify: List<Classify>? = null)

    data class Classify(
        val id: String? = null,
        val name: String? = null,
        val remark: String? = null,
        val type: String? = null,
        val commodityItem: List<PayInfoBean>? = null
    )

    /**
     * Both values default to 0 when absent, so a missing rate reads as 0.
     */
    data class PayRate(val pay_type: Int = 0, val rate: Int = 0)
}
