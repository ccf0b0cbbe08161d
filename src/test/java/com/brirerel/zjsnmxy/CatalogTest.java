/*
 * Exercises the product catalogue screens: text search from the main screen, browsing one pattern
 * and narrowing it by category, opening a product's detail page, and adding then removing a
 * favourite. Each test starts the screen it needs and waits for lists or text that load
 * asynchronously to reach the expected state. It then acts on rows by binding them through the
 * list's adapter. Product ids reach the detail screen as a string extra under "ShopID", and a
 * favourites row sends the same key when clicked.
 */
package com.brirerel.zjsnmxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.brirerel.stub.CatalogApi;
import com.brirerel.zjsnmxy.domain.Category;
import com.brirerel.zjsnmxy.domain.Pattern;
import com.brirerel.zjsnmxy.domain.ShopDetail;
import com.brirerel.zjsnmxy.ui.HJ_FavoriteActivity;
import com.brirerel.zjsnmxy.ui.HJ_ShopDetailActivity;
import com.brirerel.zjsnmxy.ui.HJ_ShopListActivity;
import com.brirerel.zjsnmxy.ui.HJ_ShopTypeActivity;
import com.brirerel.zjsnmxy.ui.MainActivity;
import com.brirerel.zjsnmxy.ui.ZoomImageViewActivity;
import com.brirerel.zjsnmxy.view.ImageCycleView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Seeded products (data/catalog.json): 1001..1006; pattern 2 holds 1003 (皮鞋) and 1004 (休闲鞋). */
public class CatalogTest extends AppTest {

    /**
     * Casts whatever view has this id, so the helper serves both grid and list screens; an unknown
     * id yields null and a later NullPointerException.
     */
    private static AbsListView list(Activity a, int id) {
        return (AbsListView) a.findViewById(id);
    }

    /** Binds the row at this position through the list's adapter and clicks it. */
    private static void clickRow(AbsListView lv, int position) {
        // A null convertView makes the adapter inflate a fresh row, and the click only acts if the
        // adapter set a listener on the row view itself, since the AdapterView's item-click
        // listener is not reached this way.
        lv.getAdapter().getView(position, null, lv).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static HJ_ShopDetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HJ_ShopDetailActivity.class);
        return start(HJ_ShopDetailActivity.class, intent.putExtra("ShopID", id));
    }

    @Test
    public void searchesByText() {
        signIn();
        MainActivity main = start(MainActivity.class);
        EditText edtSearch = (EditText) main.findViewById(R.id.edtSearch);
        // Two spaces are refused like an empty field, so the search text is judged after trimming.
        edtSearch.setText("  ");
        // The editor action is fired directly instead of through a key press; SEND is the action
        // the search box handles.
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入您要搜索的相关产品！", lastToast());

        edtSearch.setText("跑步");
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The grid fills only after the search reply arrives, hence the wait on its count.
        AbsListView lv = list(next(HJ_ShopListActivity.class), R.id.gvShop);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        // The single hit is product 1001, whose code reads XP1001.
        assertEquals("XP1001", ((ShopDetail) lv.getAdapter().getItem(0)).getCode());
    }

    @Test
    public void browsesPatternAndFiltersByCategory() {
        // Changed before the type screen starts, so the blank name is already there when the
        // pattern's products are first loaded.
        CatalogApi.product("1003").addProperty("name", "");  // listed without a name
        HJ_ShopTypeActivity types = start(HJ_ShopTypeActivity.class);
        AbsListView patterns = list(types, R.id.lvCommon);
        // Four patterns are seeded; only the row whose id is 2 is clicked, whatever its position.
        waitFor(() -> patterns.getAdapter().getCount() == 4);
        for (int i = 0; i < 4; i++) {
            if (((Pattern) patterns.getAdapter().getItem(i)).getId() == 2) {
                clickRow(patterns, i);
            }
        }
        HJ_ShopListActivity shops = next(HJ_ShopListActivity.class);
        AbsListView lv = list(shops, R.id.gvShop);
        AbsListView categories = list(shops, R.id.gvCategory);
        // Pattern 2 holds two products, and its category grid has four entries.
        waitFor(() -> lv.getAdapter().getCount() == 2 && categories.getAdapter().getCount() == 4);
        assertEquals("全部", ((Category) categories.getAdapter().getItem(0)).getName());
        // Binding 1004 into the view first bound for the nameless 1003 checks that the recycled
        // title ends up VISIBLE.
        View shop = lv.getAdapter().getView(1, lv.getAdapter().getView(0, null, lv), lv);  // 1003's row reused for 1004
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tvTitle).getVisibility());

        // Category index 3 narrows the grid to 1003 alone, and index 0 then restores both
        // products.
        clickRow(categories, 3);  // 皮鞋
        waitFor(() -> lv.getAdapter().getCount() == 1);
        assertEquals("XP1003", ((ShopDetail) lv.getAdapter().getItem(0)).getCode());
        clickRow(categories, 0);
        waitFor(() -> lv.getAdapter().getCount() == 2);
    }

    @Test
    public void opensProduct() {
        signIn();
        HJ_ShopDetailActivity d = detail("1001");
        waitFor(() -> text(d, R.id.tvName).equals("男款轻便跑步鞋"));
        assertEquals("编号:XP1001", text(d, R.id.tvCode));
        assertEquals("¥58.0", text(d, R.id.tvPrice));
        ImageCycleView images = (ImageCycleView) d.findViewById(R.id.icvImage);
        assertEquals(3, images.getChildCount());
        images.performClick();
        // The image click opens the zoom screen on the first image, passed as IMAGE_URL.
        assertTrue(nextIntent(ZoomImageViewActivity.class).getStringExtra("IMAGE_URL").endsWith("/img/1001a.png"));
    }

    @Test
    public void addsAndRemovesFavourite() {
        signIn();
        HJ_ShopDetailActivity d = detail("1003");
        waitFor(() -> text(d, R.id.tvName).equals("男士商务真皮皮鞋"));
        d.findViewById(R.id.btnFavorite).performClick();
        // The button's label changes only after the favourite request succeeds.
        waitFor(() -> text(d, R.id.btnFavorite).equals("已收藏"));

        HJ_FavoriteActivity favorites = start(HJ_FavoriteActivity.class);
        AbsListView lv = list(favorites, R.id.lvCommon);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("男士商务真皮皮鞋", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        row.performClick();
        assertEquals("1003", nextIntent(HJ_ShopDetailActivity.class).getStringExtra("ShopID"));

        // The row's delete icon removes the favourite, and the list reloads to empty.
        row.findViewById(R.id.ivDelete).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 0);
    }
}
