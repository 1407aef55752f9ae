/*
 * Pairs numeric response codes with Chinese messages: 0 for success, 401xxx for request checks,
 * 501xxx for user and points errors, and 502xxx and 503xxx for attribution and payment receipts.
 */
package com.solrorix.common.enums

/**
 * 基础信息
 *
 */
enum class BaseEnum(

  /** 状态码 */
  val code: Int,
  /** 描述 */
  val message: String) {

  /** 响应成功 */
  SUCCESS(0, "响应成功"),
  /** 响应失败 */
  TIMESTAMP_CHECK_FAIL(401001, "时间戳不合法"),
  TOKEN_CHECK_FAIL(401002, "token校验失败"),
  LOGIN_CHECK_FAIL(401003, "登录校验失败"),
  PARAM_CHECK_LACK(401004, "请求参数缺失"),
  PARAM_CHECK_FAIL(401005, "请求参数校验失败"),

  USER_NOT_EXIST(501001, "当前用户不存在"),
  INVITATION_CODE_NOT_EXIST(501002, "当前推荐码不存在"),
  USER_ALREADY_EXCHANGE(501003, "您已兑换过推荐码"),
  POINTS_INSUFFICIENT_BALANCE(501004, "积分余额不足，请开通VIP或者邀请好友获取积分"),
  SELF_CODE_NOT_EXCHANGE(501005, "无法兑换自己的邀请码"),

  USER_ALREADY_SIGN(501006, "今日已签到"),

  USER_NOT_LOGIN(501007, "请登录后使用"),

  USER_BIND_VIP_INVALID(501008, "当前会员无效，无法绑定"),

  USER_BIND_VIP_REPEAT(501009, "用户账号已经绑定当前会员，无需重复绑定"),

  /**
   * The message holds a %s placeholder and must be formatted with an account value before display.
   */
  TRADE_BIND_VIP_REPEAT(501010, "当前会员已被账户【%s】绑定，无法绑定"),

  OCEAN_ATTRIBUTE_ERROR(502001, "巨量实时归因异常"),

  RECEIPT_CHECK_FAIL(503001, "苹果支付收据校验异常"),

  TRADE_INVALID_FAIL(503002, "未发现有效的交易支付");

  companion object {

    /**
     * Scans every constant in declaration order and returns the first one whose code matches, or
     * null for an unknown code.
     */
    fun getByCode(code: Int): BaseEnum? {
      for (be in values()) {
        if (be.code == code) {
          return be
        }
      }
      return null
    }
  }
}
