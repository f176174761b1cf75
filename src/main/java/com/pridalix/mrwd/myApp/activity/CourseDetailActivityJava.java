/*
 * Plays one dance video, shows its like, view and collect counts, and lets the user toggle like
 * and collect. Callers launch it through toCourseDetailActivityJava, which fills static fields
 * before starting it. init draws the screen from the Intent's Bean, but the buttons act on the
 * static data. A grid tap in onItemClick moves data and likePosition to the tapped item. onClick
 * flips the chosen flag on data, redraws that button, tells the callback, and posts an add or
 * delete. A successful add stores the returned id, so the next tap can delete it.
 */
package com.pridalix.mrwd.myApp.activity;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.jzvd.Jzvd;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xdlm.ad.base.AdLazyUtils;
import com.xdlm.basemodule.BaseViewBindingActivity;
import com.xdlm.basemodule.utils.ToastUtil;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.databinding.ActivityCourseDetailBinding;
import com.pridalix.mrwd.myApp.adapter.DetailRy;
import com.pridalix.mrwd.myApp.entitys.Bean;
import com.pridalix.mrwd.myApp.util.AppUsageTimeUtil;
import com.pridalix.mrwd.myApp.util.GridSpacingItemDecoration;
import com.pridalix.mrwd.myApp.util.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

public class CourseDetailActivityJava extends BaseViewBindingActivity<ActivityCourseDetailBinding> implements OnItemClickListener, View.OnClickListener {

    /**
     * Grid adapter that inflates detail_item; its items are cast to Bean in onItemClick.
     */
    private DetailRy ry = new DetailRy(R.layout.detail_item);
    /**
     * These static fields are set by toCourseDetailActivityJava and overwritten by every later
     * launch. When the process was recreated they are empty: data then comes from the Intent and
     * there is no callback to call.
     */
    private static int likePosition;
    /**
     * Caller's listener; onClick calls it with likePosition before sending a request.
     */
    private static onClick onClick;
    /**
     * The Bean that the like and collect buttons read and change in place.
     */
    private static Bean data;

    @Override
    public void init() {
        Bean bean = (Bean) getIntent().getSerializableExtra("data");
        if (data == null) {
            // The static data takes the Intent's Bean only when it is null; otherwise the earlier
            // value is kept, while the screen below is still drawn from bean.
            data = bean;
        }
        String url = "";
        // When the first video entry is missing, the player is set up with an empty url.
        if (bean.getResourceOut() != null && bean.getResourceOut().getVideo() != null && !bean.getResourceOut().getVideo().isEmpty() && bean.getResourceOut().getVideo().get(0) != null) {
            url = bean.getResourceOut().getVideo().get(0);
        }
        binding.jzVideo.setUp(url, bean.getTitle());
        binding.toolbar.setTitle(bean.getTitle());

        // 16dp is converted to pixels and used as the spacing of the 2-column grid.
        int spacing = AdLazyUtils.dp2px(mContext, 16.0F);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        binding.recyclerView.setAdapter(ry);
        ry.setOnItemClickListener(this);

        binding.tvPraise.setText(bean.getLikeNum() + "");
        binding.tvCount.setText(bean.getViewNum() + "");
        binding.tvCollect.setText(bean.getCollectNum() + "");
        // A collected item gets the theme color and the coll2 icon, otherwise grey and coll. The
        // like button follows the same pattern with praise2 and praise, and onItemClick and
        // onClick redraw it the same way.
        if (bean.getIsccollect()) {
            int textColor = ContextCompat.getColor(mContext, R.color.theme_colors);
            binding.tvCollect.setTextColor(textColor);
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.coll2);
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,
                    null, null, null);
        } else {
            int textColor = ContextCompat.getColor(mContext, R.color.color_999999);
            binding.tvCollect.setTextColor(textColor);
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.coll);
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,
                    null, null, null);
        }
        if (bean.isIslike()) {
            int textColor = ContextCompat.getColor(mContext, R.color.theme_colors);
            binding.tvPraise.setTextColor(textColor);
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.praise2);
            binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,
                    null, null, null);
        } else {
            int textColor = ContextCompat.getColor(mContext, R.color.color_999999);
            binding.tvPraise.setTextColor(textColor);
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.praise);
            binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,
                    null, null, null);
        }
        binding.tvPraise.setOnClickListener(this);
        binding.tvCount.setOnClickListener(this);
        binding.tvCollect.setOnClickListener(this);
    }


    @Override
    public LinearLayoutCompat getBannerAdBox() {
        return binding.btmLinearCompat;
    }

    /**
     * Static launcher: it overwrites likePosition, onClick and data for every later instance, then
     * passes position and the Bean in the Intent.
     */
    public static void toCourseDetailActivityJava(Context context, int position, Bean bean, onClick callback) {
        likePosition = position;
        onClick = callback;
        data = bean;
        Intent intent = new Intent(context, CourseDetailActivityJava.class);
        intent.putExtra("position", position);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // After a grid tap the buttons act on the tapped item; the video player keeps its current
        // video.
        likePosition = position;
        data = (Bean) adapter.getItem(position);
        Bean bean = (Bean) adapter.getItem(position);
        binding.tvPraise.setText(bean.getLikeNum() + "");
        binding.tvCount.setText(bean.getViewNum() + "");
        binding.tvCollect.setText(bean.getCollectNum() + "");
        if (bean.getIsccollect()) {
            int textColor = ContextCompat.getColor(mContext, R.color.theme_colors);
            binding.tvCollect.setTextColor(textColor);
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.coll2);
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,
                    null, null, null);
        } else {
            int textColor = ContextCompat.getColor(mContext, R.color.color_999999);
            binding.tvCollect.setTextColor(textColor);
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.coll);
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,
                    null, null, null);
        }
        if (bean.isIslike()) {
            int textColor = ContextCompat.getColor(mContext, R.color.theme_colors);
            binding.tvPraise.setTextColor(textColor);
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.praise2);
            binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,
                    null, null, null);
        } else {
            int textColor = ContextCompat.getColor(mContext, R.color.color_999999);
            binding.tvPraise.setTextColor(textColor);
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.mipmap.praise);
            binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,
                    null, null, null);
        }
    }


    // type "1" works on the collect record, type "2" on the like record
    @Override
    public void onClick(View view) {

        // Delete is the default endpoint; each branch switches to "addDanceCollect" when the flag
        // is currently false.
        Map<String, String> map = new HashMap<>();
        String url = "delDanceCollect";
        int id = view.getId();
        // The tv_praise button works on the like fields (isIslike, likeId) with type "2".
        if (id == R.id.tv_praise) {
            if (onClick != null) {
                onClick.onLike(likePosition);
            }
            // Example: if isIslike is true, collectIds=likeId is sent to "delDanceCollect"; if
            // false, danceId is sent to "addDanceCollect".
            if (data.isIslike()) {
                map.put("collectIds", data.getLikeId() + "");
            } else {
                map.put("danceId", data.getDanceId());
                url = "addDanceCollect";
            }
            map.put("type", "2");
            // The flag is flipped before the reply arrives, so the button shows the new state at
            // once; neither callback changes the flag back.
            data.setIslike(!data.isIslike());
            // The count is redrawn from getLikeNum, which this method does not change.
            binding.tvPraise.setText(data.getLikeNum() + "");
            binding.tvPraise.setTextColor(ContextCompat.getColor(mContext, data.isIslike() ? R.color.theme_colors : R.color.color_999999));
            binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, data.isIslike() ? R.mipmap.praise2 : R.mipmap.praise), null, null, null);
            // A copy is needed because url is reassigned above, and the anonymous listener can
            // only capture an effectively final variable.
            String finalUrl = url;
            VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders(url, map, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                    if (jsonObject.get("code").getAsInt() == 0) {
                        if (finalUrl.equals("addDanceCollect")) {
                            // The integer in "data" becomes the likeId, which the next tap sends
                            // as collectIds to delete this like.
                            data.setLikeId(jsonObject.get("data").getAsInt());
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.showToast("请检查网络连接");
                    Log.e(TAG, "onResponse: " + error);
                }
            });
        } else if (id == R.id.tv_collect) {
            if (onClick != null) {
                onClick.onCollect(likePosition);
            }
            // Same flow as the like branch, but using isccollect, collectId and type "1".
            if (data.getIsccollect()) {
                map.put("collectIds", data.getCollectId() + "");
            } else {
                map.put("danceId", data.getDanceId());
                url = "addDanceCollect";
            }
            map.put("type", "1");
            data.setIsccollect(!data.getIsccollect());
            binding.tvCollect.setText(data.getCollectNum() + "");
            binding.tvCollect.setTextColor(ContextCompat.getColor(mContext, data.getIsccollect() ? R.color.theme_colors : R.color.color_999999));
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, data.getIsccollect() ? R.mipmap.coll2 : R.mipmap.coll), null, null, null);
            String finalUrl = url;
            VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders(url, map, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                    if (jsonObject.get("code").getAsInt() == 0) {
                        if (finalUrl.equals("addDanceCollect")) {
                            ToastUtil.showToast("收藏成功");
                            // The returned collectId is kept so a second tap can cancel this
                            // collect.
                            data.setCollectId(jsonObject.get("data").getAsInt());
                        } else {
                            ToastUtil.showToast("取消收藏成功");
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.showToast("请检查网络连接");
                    Log.e(TAG, "onResponse: " + error);
                }
            });
        }
    }


    public interface onClick {
        void onLike(int position);

        void onCollect(int position);
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress())
            return;
        super.onBackPressed();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Video playback is released whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUsageTimeUtil.recordAppClose(this);
    }
}
