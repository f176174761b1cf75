/*
 * Plays a dance video picked from a list passed in the intent and lets the user like or collect
 * it. init runs initData first, which reads the extras and fills the grid adapter, then initView,
 * which sets up the player and the like and collect labels from the selected Bean, so the order
 * matters. Tapping a grid item switches the player and labels to that item. Tapping the like or
 * collect label flips a flag on the current Bean, sends it to the server and EventBus, and stores
 * it as the activity result. The field data holds the Bean that every handler works on.
 */
package com.pridalix.mrwd.myApp.activity

import android.content.ContentValues.TAG
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import cn.jzvd.Jzvd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.xdlm.ad.base.AdLazyUtils
import com.xdlm.basemodule.BaseViewBindingActivity
import com.xdlm.basemodule.utils.ToastUtil
import com.pridalix.mrwd.R
import com.pridalix.mrwd.databinding.ActivityCourseDetailBinding
import com.pridalix.mrwd.myApp.adapter.DetailRy
import com.pridalix.mrwd.myApp.entitys.Bean
import com.pridalix.mrwd.myApp.util.AppUsageTimeUtil
import com.pridalix.mrwd.myApp.util.GridSpacingItemDecoration
import com.pridalix.mrwd.myApp.util.VolleyUtils
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus

class CourseDetailActivity : BaseViewBindingActivity<ActivityCourseDetailBinding>(),
    OnItemClickListener, View.OnClickListener {
    /**
     * Assigned only in initData, and only when the intent has extras. initView reads it, so a
     * launch without extras fails there.
     */
    private lateinit var videoUrl: String
    private lateinit var title: String
    /**
     * Delegates.notNull throws if this is read before initData assigns it. onItemClick keeps it in
     * step with the tapped grid index.
     */
    private var position by Delegates.notNull<Int>()
    /**
     * Grid adapter. initData adds the whole list from the intent to it, and onItemClick reads
     * items back through its detailData.
     */
    val ry = DetailRy(R.layout.detail_item)
    override fun init() {

        initData()
        initView()
        initListener()
        // Runs last, after initView has attached the adapter and initData has filled it, so the
        // grid opens scrolled to the item being played.
        binding.recyclerView.scrollToPosition(position)
    }

    override fun getBannerAdBox(): LinearLayoutCompat {
        return binding.btmLinearCompat
    }


    /**
     * The Bean currently shown. It is set from the list at position in initData and replaced in
     * onItemClick, and each click handler reads and changes this same instance.
     */
    private lateinit var data: Bean
    /**
     * Reads data, videoUrl and title, so it must run after initData.
     */
    fun initView() {

        binding.jzVideo.setUp(videoUrl, title)
        binding.textVideoTitle.text = title
        binding.toolbar.setTitle(title)

        val spacing = AdLazyUtils.dp2px(mContext, 16f)
        // Two-column grid.
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, spacing, true))
        binding.recyclerView.adapter = ry
        binding.tvPraise.text = data.likeNum.toString()
        binding.tvCollect.text = data.collectNum.toString()
        // A collected item gets the theme colour with coll2, and any other item gets grey with
        // coll. The same pair of branches is repeated for likes, and again in onItemClick and
        // onClick.
        if (data.isccollect) {
            val color = ContextCompat.getColor(mContext, R.color.theme_colors)
            binding.tvCollect.setTextColor(color)
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.coll2)
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            val color = ContextCompat.getColor(mContext, R.color.color_999999)
            binding.tvCollect.setTextColor(color)
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.coll)
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        if (data.isIslike) {
            val color = ContextCompat.getColor(mContext, R.color.theme_colors)
            binding.tvPraise.setTextColor(color)
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.praise2)
            binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            val color = ContextCompat.getColor(mContext, R.color.color_999999)
            binding.tvPraise.setTextColor(color)
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.praise)
            binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }

    }


    fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            videoUrl = bundle.getString("videoUrl", "")
            title = bundle.getString("title", "")
            position = bundle.getInt("position", 0)
            // The list must hold at least position+1 entries, or list[position] throws. If "data"
            // is missing, the grid stays empty and data stays unset, but initView still reads it.
            val list = bundle.getSerializable("data") as List<Bean>?
            if (list != null) {
                ry.addData(list)
                data = list[position]
                // The index is written into the Bean so that the copy posted on EventBus and
                // returned in the result carries it.
                data.position = position
            }
        }
        // tvCount gets this listener too, but onClick has no branch for it. A tap there only
        // re-posts data, restyles both labels and sets the result.
        ry.setOnItemClickListener(this)
        binding.tvPraise.setOnClickListener(this)
        binding.tvCount.setOnClickListener(this)
        binding.tvCollect.setOnClickListener(this)
    }

    private fun initListener() {

        binding.toolbar.setLeftClickListener { onBackPressed() }
    }


    override fun onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the back press, and in that case
        // the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases any playing video whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUsageTimeUtil.recordAppClose(this)
    }

    /**
     * The parameter position shadows the field, so the field is assigned explicitly below.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dataList = ry.detailData
        this.position = position
        // data and position change before the video check below. When the "no video" toast shows,
        // the like and collect buttons already act on the tapped item, while the player and labels
        // still show the previous one.
        data = dataList[position] as Bean
        data.position = position
        // A video counts as playable only if resourceOut and its video list are non-null, the list
        // is non-empty and its first entry is non-null. Only that first URL is played.
        if (dataList[position]!!.resourceOut != null && dataList[position]!!.resourceOut.video != null && dataList[position]!!.resourceOut.video.isNotEmpty() && dataList[position]!!.resourceOut.video.get(
                0
            ) != null
        ) {
            binding.jzVideo.setUp(
                dataList[position]!!.resourceOut.video.get(0),
                dataList[position]!!.title
            )
            binding.textVideoTitle.text = dataList[position]!!.title
            binding.toolbar.setTitle(dataList[position]!!.title)
            binding.tvPraise.text = dataList[position]!!.likeNum.toString()
            binding.tvCollect.text = dataList[position]!!.collectNum.toString()
            if (dataList[position]!!.isccollect) {
                val color = ContextCompat.getColor(mContext, R.color.theme_colors)
                binding.tvCollect.setTextColor(color)
                val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.coll2)
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            } else {
                val color = ContextCompat.getColor(mContext, R.color.color_999999)
                binding.tvCollect.setTextColor(color)
                val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.coll)
                binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            if (dataList[position]!!.isIslike) {
                val color = ContextCompat.getColor(mContext, R.color.theme_colors)
                binding.tvPraise.setTextColor(color)
                val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.praise2)
                binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            } else {
                val color = ContextCompat.getColor(mContext, R.color.color_999999)
                binding.tvPraise.setTextColor(color)
                val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.praise)
                binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        } else {
            ToastUtil.showToast("暂无视频")
        }
    }

    /**
     * Both labels use one request scheme. When the flag is set, the call goes to delDanceCollect
     * with collectIds; when it is not set, the call goes to addDanceCollect with danceId. type is
     * 2 for likes and 1 for collections. A null view matches neither branch.
     */
    override fun onClick(v: View?) {
        // The answer's record id goes to the item tapped, even if another grid item is picked meanwhile.
        val item = data
        val params = HashMap<String, String>()
        var urlString = "delDanceCollect"
        if (v?.id == R.id.tv_praise) {
            if (data.isIslike) {
                params["collectIds"] = "${data.likeId}"

            } else {
                params["danceId"] = data.danceId
                urlString = "addDanceCollect"
            }
            params["type"] = "2"
            // The flag flips before the request is sent. The error callback only shows a toast, so
            // after a failed request the local state stays flipped.
            data.isIslike = !data.isIslike
            binding.tvPraise.text = data.likeNum.toString()
            VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders(urlString,params,{response ->
                val jsonObject = Gson().fromJson(response, JsonObject::class.java)
                // Example: liking an unliked item sends danceId and type 2 to addDanceCollect. A
                // reply {"code":0,"data":57} stores 57 as likeId, and the next tap sends
                // collectIds=57 with type 2 to delDanceCollect.
                if (jsonObject.get("code").asInt == 0) {
                    if (urlString == "addDanceCollect") {
                        item.likeId = jsonObject.get("data").asInt
                    }
                }
            },{error ->
                ToastUtil.showToast("请检查网络连接")
                Log.e(TAG, "onResponse: $error")
            })

        } else if (v?.id == R.id.tv_collect) {
            if (data.isccollect) {
                params["collectIds"] = "${data.collectId}"
            } else {
                params["danceId"] = data.danceId
                urlString = "addDanceCollect"
            }
            params["type"] = "1"
            data.isccollect = !data.isccollect
            binding.tvCollect.text = data.collectNum.toString()

            VolleyUtils.getInstance(mContext).sendPostRequestWithHeaders(urlString, params,{response ->
                val jsonObject = Gson().fromJson(response, JsonObject::class.java)

                // On code 0, a toast reports the add or the removal. Any other code shows nothing
                // and leaves collectId as it was.
                if (jsonObject.get("code").asInt == 0) {
                    if (urlString == "addDanceCollect") {
                        ToastUtil.showToast("收藏成功")
                        // The new id stored here is what a later uncollect tap sends as
                        // collectIds.
                        item.collectId = jsonObject.get("data").asInt
                    } else {
                        ToastUtil.showToast("取消收藏成功")

                    }
                }
            },{error ->
                ToastUtil.showToast("请检查网络连接")
                Log.e(TAG, "onResponse: $error")
            })

        }
        // This is posted after the flag flips but before any response arrives. Subscribers
        // therefore see the new flag together with the previous likeId or collectId.
        EventBus.getDefault().post(data)
        // Restyles both labels from their flags, which covers whichever one was toggled.
        if (data.isccollect) {
            val color = ContextCompat.getColor(mContext, R.color.theme_colors)
            binding.tvCollect.setTextColor(color)
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.coll2)
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            val color = ContextCompat.getColor(mContext, R.color.color_999999)
            binding.tvCollect.setTextColor(color)
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.coll)
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        if (data.isIslike) {
            val color = ContextCompat.getColor(mContext, R.color.theme_colors)
            binding.tvPraise.setTextColor(color)
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.praise2)
            binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            val color = ContextCompat.getColor(mContext, R.color.color_999999)
            binding.tvPraise.setTextColor(color)
            val drawable: Drawable? = ContextCompat.getDrawable(mContext, R.mipmap.praise)
            binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        // The result is set with RESULT_CANCELED on every click, so the last toggled Bean is
        // returned whenever the activity finishes.
        val intent = Intent()
        intent.putExtra("data", data)
        // The caller reads the updated Bean from the "data" extra.
        setResult(RESULT_CANCELED, intent)
    }
}
