/*
 * Screen where the user picks color, size and quantity for one product, and where that product's
 * cart items are kept in shared preferences under the key ShopCart. The product comes from the
 * static shopDetail, which has to be set before launch, and the ISCANOEM extra picks the normal
 * price (1) or the OEM price (2) as nPrice. initViews binds the views and then calls initDetail,
 * which builds size and color buttons from the SKU properties and loads stored cart entries. The
 * listener classes receive this activity and reach its package-visible fields and the steps
 * setSkusValue, setButtonState, initSumPrice and setShopCartJson.
 */
package com.brirerel.zjsnmxy.ui;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brirerel.zjsnmxy.R;
import com.brirerel.zjsnmxy.data.MainData;
import com.brirerel.zjsnmxy.domain.OrderCartAll;
import com.brirerel.zjsnmxy.domain.Pattern;
import com.brirerel.zjsnmxy.domain.ShopDetail;
import com.brirerel.zjsnmxy.parse.JsonParse;
import com.brirerel.zjsnmxy.utils.InterfaceUitls;
import com.brirerel.zjsnmxy.utils.MathUtil;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.brirerel.zjsnmxy.view.MyGridView;
import com.mg.core.base.BaseActivity;
import com.mg.core.net.ThreadMessage;
import com.mg.core.ui.adapter.CommonAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HJ_AddShoppingCart extends BaseActivity{
	/**
	 * Static input set before the screen opens; initViews calls getMinBuyCount on it at once, so
	 * it must not be null at launch.
	 */
	public static ShopDetail shopDetail = null;
	
	private LinearLayout llcanOem;
	private TextView tvOemPrice;
	private ImageView ivSelectOne,ivSelectTwo;
	private TextView tvIsCanOeme;
	private TextView tvIsPreviewOnly;
	/**
	 * Intent extra key. Value 1 selects the normal price and 2 the OEM price; any other value
	 * leaves nPrice at 0, so every total comes to 0.
	 */
	public static String ISCANOEM = "ISCANOEM";
	private Button btnReduce, btnAdd, btnAddCart, btnBalance;
	EditText edtAmount;
	LinearLayout llShopping, llSize, llColor;

	private MyGridView gvRefresh;
	// 商品
	List<OrderCartAll.CartItem> orderCartList = new ArrayList<>();
	/**
	 * Every product's cart entry, loaded from and saved to preferences; it stays empty when
	 * nothing is stored.
	 */
	private List<OrderCartAll> orderCartListAll = new ArrayList<>();
	// 库存
	int amount = 0, stock = 0;
	/**
	 * Per-unit price for totals, set only in initDetail from the ISCANOEM extra.
	 */
	private double nPrice = 0;
	private boolean isCanOem ;
	
	private TextView tvMinBuyCount;
	
	private TextView tvItemPrice;

	CommonAdapter commonAdapter;

	/**
	 * Empty means not chosen; setSkusValue needs both to be non-empty before it looks up a SKU.
	 */
	String selectColor = "", selectSize = "";
	private TextView tvSumPrice;
	private int minBuyCount = 0;
	
	// 是否预售区
	private boolean isPreviewOnly = false;

	/**
	 * Binds the views, then marks the product as pre-sale when its patternId matches a stored
	 * pattern flagged previewOnly; the loop stops at the first id match. initDetail runs last
	 * because it uses the bound views and minBuyCount.
	 */
	@Override
	protected void initViews() {
		
		setContentView(R.layout.hj_add_shopping_cart_activity);
		mTopBar.setVisibility(View.VISIBLE);
		mBottombar.setVisibility(View.GONE);
		
		mTopBar.SetTvName("选择规格");
		
		gvRefresh = (MyGridView) findViewById(R.id.gvRefresh);
		commonAdapter = new CartItemAdapter(HJ_AddShoppingCart.this, currentActivity, orderCartList, R.layout.hj_shop_cart_row);
		gvRefresh.setAdapter(commonAdapter);

		llSize = (LinearLayout) findViewById(R.id.llSize);
		llColor = (LinearLayout) findViewById(R.id.llColor);

		tvSumPrice = (TextView) findViewById(R.id.tvSumPrice);
		btnReduce = (Button) findViewById(R.id.btnReduce);
		btnAdd = (Button) findViewById(R.id.btnAdd);
		edtAmount = (EditText) findViewById(R.id.edtAmount);
		edtAmount.addTextChangedListener(textWatcher);
		edtAmount.setEnabled(false);
		tvStock = (TextView) findViewById(R.id.tvStock);
		btnAddCart = (Button) findViewById(R.id.btnAddCart);
		btnAddCart.setEnabled(false);

		btnBalance = (Button) findViewById(R.id.btnBalance);
		btnBalance.setVisibility(View.GONE);
		llShopping = (LinearLayout) findViewById(R.id.llShopping);
		llShopping.setVisibility(View.GONE);

		tvMinBuyCount = (TextView) findViewById(R.id.tvMinBuyCount);
		tvItemPrice = (TextView) findViewById(R.id.tvItemPrice);
		llcanOem = (LinearLayout) findViewById(R.id.llcanOem);
		tvOemPrice = (TextView) findViewById(R.id.tvOemPrice);
		ivSelectOne= (ImageView) findViewById(R.id.ivSelectOne);
		ivSelectTwo = (ImageView) findViewById(R.id.ivSelectTwo);
		tvIsCanOeme = (TextView) findViewById(R.id.tvIsCanOeme);
		tvIsPreviewOnly = (TextView) findViewById(R.id.tvIsPreviewOnly);
		minBuyCount = shopDetail.getMinBuyCount();
		
		tvIsPreviewOnly.setVisibility(View.GONE);
		List<Pattern> patterns = MainData.getTempPatternList();
		if(ViewUtil.isNotEmpty(patterns) && patterns.size() > 0){
			for (int i = 0; i < patterns.size(); i++) {
				if(shopDetail.getPatternId() == patterns.get(i).getId()){
					if(patterns.get(i).isPreviewOnly()){
						isPreviewOnly = true;
						tvIsPreviewOnly.setVisibility(View.VISIBLE);
						if(ViewUtil.getIsDebug())
							ViewUtil.showToast("预售区商品", false);
					}
					break;
				}
			}
		}
		initDetail();
	}

	private void initDetail() {
		
		// Nothing is built when shopDetail is empty.
		if (ViewUtil.isNotEmpty(shopDetail)) {
			// 加载商品图片
			ImageView ivShopLogo = (ImageView) findViewById(R.id.ivShopLogo);

			int w = ViewUtil.getScreenWidth();//屏幕宽度
			// Square image a fifth of the screen width wide, e.g. 1080 px wide gives 216 × 216.
			int imgw = w / 5;//图片宽高
			ViewGroup.LayoutParams para = ivShopLogo.getLayoutParams();
			para.width = imgw;
            para.height = imgw;
            ivShopLogo.setLayoutParams(para);
            
			Glide.with(currentActivity).load(InterfaceUitls.getImageUrl(shopDetail.getImageUrl())).thumbnail(0.1f).into(ivShopLogo);

			// 商品名称
			TextView tvName = (TextView) findViewById(R.id.tvName);
			String sName = shopDetail.getName();
			if (!ViewUtil.isStrEmpty(sName))
				tvName.setText(sName);
			// 货号
			TextView tvCode = (TextView) findViewById(R.id.tvCode);
			String sCode = shopDetail.getCode();
			if (!ViewUtil.isStrEmpty(sCode))
				tvCode.setText("编号:" + sCode);
			//起批数
			tvMinBuyCount.setText(minBuyCount + "双起批");
			//单价
			tvItemPrice.setText("每双:" + MathUtil.round(shopDetail.getPrice(), 2, BigDecimal.ROUND_HALF_EVEN));

			// Value 1 rewrites the same two texts as above, now through nPrice, which equals
			// getPrice here.
			int isOem = getIntent().getIntExtra(HJ_AddShoppingCart.ISCANOEM, 0);
			if(isOem==1){
				isCanOem =false;
				nPrice = shopDetail.getPrice();
				llcanOem.setVisibility(View.GONE);
				tvIsCanOeme.setVisibility(View.GONE);
				ivSelectOne.setVisibility(View.VISIBLE);
				ivSelectTwo.setVisibility(View.GONE);
				tvMinBuyCount.setText(minBuyCount + "双起批");
				tvItemPrice.setText("每双:" + MathUtil.round(nPrice, 2, BigDecimal.ROUND_HALF_EVEN));
				
			}else if(isOem == 2){
				isCanOem =true;
				nPrice = shopDetail.getOemPrice();
				llcanOem.setVisibility(View.VISIBLE);
				tvIsCanOeme.setVisibility(View.VISIBLE);
				ivSelectOne.setVisibility(View.GONE);
				ivSelectTwo.setVisibility(View.VISIBLE);
				tvOemPrice.setText("每双:¥" + MathUtil.round(shopDetail.getOemPrice(), 2, BigDecimal.ROUND_HALF_EVEN));
				
			}
			
			List<String> colors = new ArrayList<String>();
			List<String> sizes = new ArrayList<String>();
			// Collects values from every SKU property whose name contains 颜色 or 尺码, de-duplicated
			// below, so SKUs red/38 and red/39 give one red button and two size buttons.
			for (int i = 0; i < shopDetail.getSkus().size(); i++) {
				for (int j = 0; j < shopDetail.getSkus().get(i).getProperties().size(); j++) {
					String propertyName = shopDetail.getSkus().get(i).getProperties().get(j).getPropertyName();
					if (propertyName.indexOf("颜色") > -1)
						colors.add(shopDetail.getSkus().get(i).getProperties().get(j).getValueName());
					else if (propertyName.indexOf("尺码") > -1)
						sizes.add(shopDetail.getSkus().get(i).getProperties().get(j).getValueName());

				}
			}
			
			List<String> disSizes = ViewUtil.getDistinctValues(sizes);
			// 加载尺码
			for (int i = 0; i < disSizes.size(); i++) {
				Button btnSize = new Button(currentActivity);
				btnSize.setText(disSizes.get(i));
				btnSize.setTag(disSizes.get(i));
				btnSize.setTextSize(10);
				btnSize.setGravity(Gravity.CENTER);
				btnSize.setBackgroundResource(R.drawable.btn_white_normal);
				// 40 dp wide and full row height; the tag carries the size text.
				LayoutParams params = new LayoutParams(ViewUtil.dip2px(40), LayoutParams.FILL_PARENT);
				params.setMargins(5, 0, 0, 0);
				btnSize.setLayoutParams(params);
				btnSize.setOnClickListener(new SizeClickListener(this));
				llSize.addView(btnSize);
			}

			List<String> disColors = ViewUtil.getDistinctValues(colors);
			// 加载颜色
			for (int i = 0; i < disColors.size(); i++) {
				Button btnColor = new Button(currentActivity);
				btnColor.setText(disColors.get(i));
				btnColor.setTag(disColors.get(i));
				btnColor.setTextSize(10);
				btnColor.setBackgroundResource(R.drawable.btn_spec_select);
				btnColor.setLeft(5);
				LayoutParams params = new LayoutParams(ViewUtil.dip2px(40), LayoutParams.FILL_PARENT);
				params.setMargins(5, 0, 0, 0);
				btnColor.setLayoutParams(params);
				btnColor.setOnClickListener(new ColorClickListener(this));
				llColor.addView(btnColor);
			}

			tvSumPrice.setText(Html.fromHtml("总额:<font color=\"#ff3c00\">¥0</font>"));

			
			// If the stored cart has an entry for this product, its items fill orderCartList and
			// its open-mold count and unit price are refreshed from shopDetail. When that entry's
			// OEM flag differs from the current pricing mode, a dialog offers 取消 or 确定. Only the
			// first matching entry is used.
			String json = ViewUtil.getShardPStringByKey("ShopCart");
			if (!ViewUtil.isStrEmpty(json)) {
				orderCartListAll =  JsonParse.parserOrderCartListAll(json);
				
				if (ViewUtil.isNotEmpty(orderCartListAll)) {
					// 显示商品列表
					for (int i = 0; i < orderCartListAll.size(); i++) {
						if (shopDetail.getId() == orderCartListAll.get(i).getId()) {
							orderCartList.addAll(orderCartListAll.get(i).getItems());
							orderCartListAll.get(i).setCreateProductCount(shopDetail.getCreateProductCount()); 
							orderCartListAll.get(i).setCreateProductUnitPrice(shopDetail.getCreateProductUnitPrice());
						
							//进货单中已经存在此款商品
							if(orderCartListAll.get(i).isOem()!=isCanOem){
								String price= "";
								if(orderCartListAll.get(i).isOem()){
									price="贴牌价";
								}else{
									price="普通价";
								}
								new AlertDialog.Builder(currentActivity).setTitle("提示")
								.setMessage("进货单中已经存在此款商品,但是使用了["+price+"],继续购买的话会自动删除进货单中有冲突的商品,确认继续吗?")
								.setNegativeButton("取消", new ExitDialogListener(this))
								.setPositiveButton("确定", new ClearCartDialogListener(this)).show();
							}
							
							break;
						}
					}

				}
			}
			initSumPrice();
		}
	}

	/**
	 * Totals all items at nPrice, then subtracts a discount of min(createProductCount, total
	 * quantity) × createProductUnitPrice. Example: nPrice 20, items of 30 and 20 pairs, count 40,
	 * unit price 2 gives a sum of 1000, a discount of 40 × 2 = 80, and 920 shown with 80 saved.
	 * The discount text appears only when prefPrice is nonzero; the checkout button appears once
	 * the quantity reaches minBuyCount.
	 */
	final void initSumPrice() {
		if (ViewUtil.isNotEmpty(orderCartList) && orderCartList.size() > 0) {
			llShopping.setVisibility(View.VISIBLE);
			int totalAmount = 0;
			double sumPrice = 0;
			for (int i = 0; i < orderCartList.size(); i++) {
				sumPrice += nPrice * orderCartList.get(i).getBuyCount();
				totalAmount += orderCartList.get(i).getBuyCount();
			}

			double prefPrice = 0;
			// 优惠价格 =（总购买数量 < 贴牌开模标准 ?总数量：贴牌开模标准 ）*贴牌开模价格
			if (shopDetail.getCreateProductCount() > totalAmount) {
				prefPrice = totalAmount * shopDetail.getCreateProductUnitPrice();
			} else {
				prefPrice = shopDetail.getCreateProductCount() * shopDetail.getCreateProductUnitPrice();
			}
			double payPrice = sumPrice - prefPrice;
			
			if(payPrice == sumPrice){
				tvSumPrice.setText(Html.fromHtml("已添加" + totalAmount + "件,总额:<font color=\"#ff3c00\">¥" + MathUtil.round(sumPrice, 2, BigDecimal.ROUND_HALF_EVEN) + "</font>"));
			}else{
				tvSumPrice.setText(Html.fromHtml("已添加" + totalAmount + "件,总额:<font color=\"#ff3c00\">¥" + MathUtil.round(payPrice, 2, BigDecimal.ROUND_HALF_EVEN) + "</font>"
						+ " 已优惠:<font color=\"#ff3c00\">¥" + MathUtil.round(prefPrice, 2, BigDecimal.ROUND_HALF_EVEN) + "</font>"));
			}

			if (totalAmount < minBuyCount) {
				btnBalance.setVisibility(View.GONE);
			} else {
				btnBalance.setVisibility(View.VISIBLE);
			}
		} else {
			llShopping.setVisibility(View.GONE);
			btnBalance.setVisibility(View.GONE);
		}
	}

	/**
	 * Matches the SKU whose first property value equals selectColor and whose second equals
	 * selectSize, so each SKU must list color before size. amount is clipped to the new stock;
	 * otherwise it is read again from the text box, with empty giving 0, and the cursor moves to
	 * the end. With no match nothing changes.
	 */
	final void setSkusValue() {
		if (!ViewUtil.isStrEmpty(selectColor) && !ViewUtil.isStrEmpty(selectSize)) {
			for (int i = 0; i < shopDetail.getSkus().size(); i++) {
				if (shopDetail.getSkus().get(i).getProperties().get(0).getValueName().equals(selectColor)
						&& shopDetail.getSkus().get(i).getProperties().get(1).getValueName().equals(selectSize)) {
					stock = shopDetail.getSkus().get(i).getStock();
					if (amount > stock)
						amount = stock;
					else {
						String value = edtAmount.getText().toString();
						if (!ViewUtil.isStrEmpty(value)) {
							amount = Integer.valueOf(value);
							Selection.setSelection(edtAmount.getText(), value.length());
						} else {
							amount = 0;
						}
					}

					edtAmount.setEnabled(stock > 0);
					tvStock.setText("库存:" + stock);
					setButtonState();
					break;
				}
			}
		} else {
			edtAmount.setEnabled(false);
			stock = 0;
			tvStock.setText("库存:" + stock);
			setButtonState();
		}
	}

	/**
	 * The add button is enabled only for a positive amount. setBounds is needed because
	 * setCompoundDrawables draws a drawable only within bounds that are already set.
	 */
	final void setButtonState() {
		// 购物车按钮
		if (amount > 0) {
			btnAddCart.setEnabled(true);
			btnAddCart.setBackgroundResource(R.drawable.btn_orange_select);
			Drawable drawable = getResources().getDrawable(R.mipmap.i_plus);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			btnAddCart.setCompoundDrawables(drawable, null, null, null);
			btnAddCart.setText("添加到进货单");
		} else {
			btnAddCart.setEnabled(false);
			btnAddCart.setBackgroundResource(R.drawable.btn_noselect_normal);
			btnAddCart.setCompoundDrawables(null, null, null, null);
			btnAddCart.setText("请选择规格");
		}
	}

	@Override
	protected void initEvents() {
		btnReduce.setOnClickListener(new DecreaseClickListener(this));
		btnAdd.setOnClickListener(new IncreaseClickListener(this));
		btnAddCart.setOnClickListener(new AddToCartListener(this));
		btnBalance.setOnClickListener(new AddShoppingCartClickListener(this));
	}

	/**
	 * With items present, finds the entry whose id equals the first item's SKU productId and
	 * replaces its items, or appends a new entry built from shopDetail with minimum count,
	 * pre-sale and OEM flags. With no items, this product's entry is removed. Either way the whole
	 * list is written back as JSON under ShopCart, the key initDetail reads.
	 */
	final void setShopCartJson() {
		if (orderCartList.size() > 0) {
			boolean isExist = false;
			for (int i = 0; i < orderCartListAll.size(); i++) {
				if (orderCartList.get(0).getSkus().getProductId() == orderCartListAll.get(i).getId()) {
					orderCartListAll.get(i).setItems(orderCartList);
					isExist = true;
					break;
				}
			}
			if (!isExist) {
				OrderCartAll orderCart = new OrderCartAll();
				orderCart.setName(shopDetail.getName());
				orderCart.setId(shopDetail.getId());
				orderCart.setCode(shopDetail.getCode());
				orderCart.setImageUrl(shopDetail.getImageUrl());
				orderCart.setItems(orderCartList);
				orderCart.setMinBuyCount(minBuyCount);
				//是否预售区
				orderCart.setPreviewOnly(isPreviewOnly);
				orderCart.setOem(isCanOem);
				orderCart.setOemPrice(shopDetail.getOemPrice());
				orderCartListAll.add(orderCart);
			}
		} else {
			for (int i = 0; i < orderCartListAll.size(); i++) {
				if (shopDetail.getId() == orderCartListAll.get(i).getId()) {
					orderCartListAll.remove(i);
					break;
				}
			}
		}
		
		ViewUtil.setShardPString("ShopCart", new Gson().toJson(orderCartListAll));
	}

	TextView tvStock;

	/**
	 * Created when the field is initialized, before initViews attaches it to edtAmount.
	 */
	private TextWatcher textWatcher = new AmountTextWatcher(this);

	@Override
	protected void receiveRequest(ThreadMessage message) {
		// 进度条关闭
		this.hideProgressDialog();

		// No operate code has a branch of its own, so each message only closes the progress
		// dialog.
		switch (message.getOperateCode()) {
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Cleared so the static field holds no detail after the screen closes; the next launch
		// must assign it again. A rotation recreates the screen, which reads it again, so keeps it.
		if (isFinishing())
			shopDetail = null;
		super.onDestroy();
	}
}
