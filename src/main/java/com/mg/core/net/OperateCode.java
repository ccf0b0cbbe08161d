/*
 * Lists the server operations, each tied to a string resource id that holds its interface name.
 * getResString resolves the name at call time. getOperateCodeByResId maps an id back to its
 * constant. ThreadMessageCreator depends on that reverse lookup, because a parcel carries only the
 * resource id, not the enum.
 */
package com.mg.core.net;

import com.brirerel.zjsnmxy.R;
import com.mg.core.utils.BaseViewUtil;

/**
 * 操作类型
 */
public enum OperateCode {

	/**  公共接口 */
	// 用户登录
	i_UserLogin(R.string.i_UserLogin),
	// 主界面广告
	i_getMainTopAd(R.string.i_getMainTopAd),
	i_getNavigation(R.string.i_getNavigation),
	i_getRecommend(R.string.i_getRecommend),
	i_getShopIDS(R.string.i_getShopIDS),
	// 商品详情页
	i_getShopDetail(R.string.i_getShopDetail),
	// 搜索
	i_setSearch(R.string.i_setSearch),
	// 分类
	i_getCategory(R.string.i_getCategory),
	// 获得收藏店铺ID列表
	i_getFavorite(R.string.i_getFavorite),
	i_setFavoriteState(R.string.i_setFavoriteState),
	// 更新用户信息
	i_setUpdateUserInfo(R.string.i_setUpdateUserInfo),
	// 获取用户信息
	i_getUserInfo(R.string.i_getUserInfo),
	// 地址列表
	i_getAddress(R.string.i_getAddress),
	// 设置默认地址
	i_setDefaultAddress(R.string.i_setDefaultAddress),
	i_setAddressUpdate(R.string.i_setAddressUpdate),
	i_setAddressDelete(R.string.i_setAddressDelete),
	// 添加新地址
	i_setAddressCreate(R.string.i_setAddressCreate),
	i_getRegion(R.string.i_getRegion),
	// 修改密码
	i_setPassword(R.string.i_setPassword),
	// 系统消息
	i_getNotice(R.string.i_getNotice),
	// 购物模式
	i_getPattern(R.string.i_getPattern),
	// 订单列表
	i_getOrder(R.string.i_getOrder),
	i_setOrderClose(R.string.i_setOrderClose),
	// 订单详情
	i_getOrderDetail(R.string.i_getOrderDetail),
	// 首页刷新
	i_getRefresh(R.string.i_getRefresh),
	// 根据店铺ID获得营列表
	i_getShopType(R.string.i_getShopType),
	i_getFavoriteState(R.string.i_getFavoriteState),
	// 新建收藏
	i_setCreateFavorit(R.string.i_setCreateFavorit),
	// 删除收藏
	i_setDeleteFavorit(R.string.i_setDeleteFavorit),
	// 创建订单
	i_setOrderCreate(R.string.i_setOrderCreate),
	// 0元购
	i_getZeroStockUseable(R.string.i_getZeroStockUseable),
	// 购物车退货
	i_setOrderReturn(R.string.i_setOrderReturn),
	i_getOrderReturnList(R.string.i_getOrderReturnList),
	// 监控是否管理平台变更接口
	i_getBannedContains(R.string.i_getBannedContains),
	i_getSubsidy(R.string.i_getSubsidy),
	// 验证码
	i_setSMSVerify(R.string.i_setSMSVerify),
	i_setRegister(R.string.i_setRegister),
	i_setForgetPassword(R.string.i_setForgetPassword),
	i_getReferral(R.string.i_getReferral),
	i_getNewCode(R.string.i_getNewCode),
	i_getInviteCode(R.string.i_getInviteCode),
	i_UpdateURL(R.string.i_UpdateURL),
	// 获得模式限制购买个数
	i_getMinBuyCount(R.string.i_getMinBuyCount),
	i_getServiceTel(R.string.i_getServiceTel),
	i_SetPeople(R.string.i_SetPeople);

	/**
	 * The resource id is the lookup key; if two constants shared one id, getOperateCodeByResId
	 * would return the one declared first.
	 */
	private final int interfaceResId;

	OperateCode(int interfaceResId) {
		this.interfaceResId = interfaceResId;
	}

	/**
	 * @return 返回接口Resource id
	 */
	public int getResId() {
		return this.interfaceResId;
	}

	/**
	 * @return 返回接口string
	 */
	public String getResString() {
		return BaseViewUtil.getString(this.interfaceResId);
	}

	/**
	 * 根据Resource id获得OperateCode，找不到时返回null
	 */
	public static OperateCode getOperateCodeByResId(int resid) {
		// Linear scan over every constant in declaration order; an unknown id returns null, which
		// callers such as ThreadMessageCreator store as is.
		for (OperateCode code : OperateCode.values()) {
			if (code.getResId() == resid) {
				return code;
			}
		}
		return null;
	}
}
