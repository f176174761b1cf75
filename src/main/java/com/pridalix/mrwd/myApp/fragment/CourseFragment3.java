/*
 * Shows a vertical list of dance videos from the getVideoPage endpoint for two parent ids,
 * requested one after the other, and lets the user open a video or toggle collect and like marks
 * on a row. Each resume empties the shared lists field, resets dance to 0 and calls post(), which
 * requests the id at index dance, appends the answer's data.list and calls itself for the next id
 * until both are answered, then hands lists to the MoreRy adapter. Row taps open
 * CourseDetailActivity with the first video URL and the whole list. Taps on tv_collect or
 * tv_praise post an add or delete request, and the row's flag flips only on a zero code.
 */
package com.pridalix.mrwd.myApp.fragment;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.xdlm.basemodule.BaseViewBindingFragment;
import com.xdlm.basemodule.utils.ToastUtil;
import com.pridalix.mrwd.R;
import com.pridalix.mrwd.databinding.FragmentCourseBinding;
import com.pridalix.mrwd.myApp.activity.CourseDetailActivity;
import com.pridalix.mrwd.myApp.adapter.MoreRy;
import com.pridalix.mrwd.myApp.entitys.Bean;
import com.pridalix.mrwd.myApp.util.VolleyUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Use the {@link CourseFragment3#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CourseFragment3 extends BaseViewBindingFragment<FragmentCourseBinding> implements OnItemClickListener, OnItemChildClickListener {

    /**
     * Key under which newInstance stores its argument in the fragment's Bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Adapter shared by the list view and both click handlers; post() gives it rows only after the
     * last id is answered.
     */
    private MoreRy ry = new MoreRy();
    /**
     * Never changed here, so pageNum - 1 below is always 0.
     */
    private int pageNum = 1;
    /**
     * Holds one entry under key 0, replaced by each successful answer's batch.
     */
    private Map<Integer, List<Bean>> data = new HashMap<>();
    /**
     * Index into danceId for the next request. It resets to 0 after the last id and on each
     * resume.
     */
    private int dance = 0;
    /**
     * Rows gathered across the chained requests and handed to the adapter when the chain ends;
     * onResume empties it.
     */
    private List<Bean> lists = new ArrayList<>();

    private String mParam1;

    /**
     * Parent ids requested in order; init adds two.
     */
    @SuppressWarnings("all")
    private List<String> danceId = new ArrayList<>();

    public CourseFragment3() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with param1 kept in its arguments, which the system restores on
     * recreation.
     */
    public static CourseFragment3 newInstance(String param1) {
        CourseFragment3 fragment = new CourseFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void init(View contentView) {
        // Vertical list; only tv_collect and tv_praise deliver child clicks to onItemChildClick.
        binding.ry.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.ry.setAdapter(ry);
        ry.setOnItemClickListener(this);
        ry.addChildClickViewIds(R.id.tv_collect, R.id.tv_praise);
        ry.setOnItemChildClickListener(this);
        // Rows for this first id come before those of the second, since answers are appended in
        // request order.
        danceId.add("5790f361-459c-4180-83d8-a070457fd3a4");
        danceId.add("06dac7f1-ad97-4375-8648-c5437f4ae1cd");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared so each resume rebuilds the list from the first id rather than appending.
        // post() reads danceId.get(dance), so init must have run first.
        lists.clear();
        ry.notifyDataSetChanged();
        dance = 0;
        post();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone; it must not be used until init runs on a new
        // view.
        binding = null;
    }

    public void post() {
        // Shown for every request in the chain and hidden by whichever callback answers.
        showLoadView();
        Map<String, String> map = new HashMap<>();
        // Requests the parent id at index dance as a single page of up to 100 rows.
        map.put("prentDanceId", danceId.get(dance));
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        map.put("type", "4");
        VolleyUtils.getInstance(mContext)
                .sendPostRequestWithHeaders("getVideoPage", map, (String response) -> {
                    Log.e(TAG, "onResponse: " + response);
                    Gson gson = new Gson();
                    JsonObject object = gson.fromJson(response, JsonObject.class);
                    // A non-zero code adds nothing and leaves dance unchanged, so the chain stops
                    // with the adapter's old rows until the next resume begins again at index 0.
                    int code = object.get("code").getAsInt();
                    if (code == 0) {
                        Type listType = new TypeToken<List<Bean>>() {
                        }.getType();
                        List<Bean> beans = gson.fromJson(object.get("data").getAsJsonObject().get("list"), listType);
                        lists.addAll(beans);
                        // With two ids: the answer for index 0 makes dance 1, below 2, so the
                        // second id is requested; its answer makes dance 2, not below 2, so dance
                        // returns to 0 and both batches are shown.
                        dance++;
                        if (dance < danceId.size()){
                            post();
                        }else {
                            dance = 0;
                            ry.setNewData(lists);
                            ry.notifyDataSetChanged();
                        }

                        data.put(pageNum - 1, beans);
                    }
                    // Runs after every successful response, whatever its code. A chained post()
                    // shows it again first.
                    hideLoadView();
                }, error -> {
                    // A failure does not advance dance, so no later id is requested in this round.
                    hideLoadView();
                    ToastUtil.showToast("请检查网络连接");
                    Log.e(TAG, "onResponse: " + error);
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        // The whole list is copied into an ArrayList so it can go into the Bundle as a
        // Serializable, with the tapped position.
        List<?> items = adapter.getData();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", new ArrayList<>(items));

        Bean bean = (Bean) items.get(position);
        String title = bean.getTitle();
        // The detail screen opens only for a row with a non-null first video URL; otherwise a
        // toast is shown.
        if (bean.getResourceOut() != null
                && bean.getResourceOut().getVideo() != null
                && !bean.getResourceOut().getVideo().isEmpty()
                && bean.getResourceOut().getVideo().get(0) != null) {
            intent.putExtra("videoUrl", bean.getResourceOut().getVideo().get(0));
            intent.putExtra("title", title);
            intent.putExtra("position", position);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtil.showToast("暂无视频");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bean item = (Bean) adapter.getItem(position);
        // Starts as the delete endpoint and becomes addDanceCollect only when the row is unmarked,
        // so a tap toggles the mark.
        String url = "delDanceCollect";
        Map<String, String> map = new HashMap<>();

        if (view.getId() == R.id.tv_collect) {
            // A collect removal sends collectId and an add sends danceId; type 1 is a collect and
            // type 2 a like, on the same two endpoints.
            if (item.getIsccollect()) map.put("collectIds", item.getCollectId() + "");
            else {
                url = "addDanceCollect";
                map.put("danceId", item.getDanceId());
            }
            map.put("type", "1");
        } else if (view.getId() == R.id.tv_praise) {
            // A like removal sends likeId, set by an earlier successful add.
            if (item.isIslike()) map.put("collectIds", item.getLikeId() + "");
            else {
                url = "addDanceCollect";
                map.put("danceId", item.getDanceId());
            }
            map.put("type", "2");
        } else return;
        // Final copy so the response lambda can tell an add from a delete.
        String final_url = url;
        VolleyUtils.getInstance(mContext)
                .sendPostRequestWithHeaders(url, map, (String response) -> {
                    Gson gson = new Gson();
                    JsonObject object = gson.fromJson(response, JsonObject.class);
                    int code = object.get("code").getAsInt();
                    if (code == 0) {
                        switch (view.getId()) {
                            case R.id.tv_collect:
                                // The flag flips only once the server has taken the change.
                                item.setIsccollect(!item.getIsccollect());
                                if (final_url.equals("addDanceCollect")) {
                                    ToastUtil.showToast("收藏成功");
                                    // The add answer's data is the new id, kept so a later tap can
                                    // send it as collectIds to delete the mark.
                                    int collectId = object.get("data").getAsInt();
                                    item.setCollectId(collectId);
                                } else ToastUtil.showToast("取消收藏成功");
                                adapter.notifyItemChanged(position);
                                break;
                            case R.id.tv_praise:
                                // Likes flip the same way as collects but show no toast.
                                item.setIslike(!item.isIslike());
                                if (final_url.equals("addDanceCollect")) {
                                    int collectId = object.get("data").getAsInt();
                                    item.setLikeId(collectId);
                                }
                                adapter.notifyItemChanged(position);
                                break;
                        }

                    }
                }, error -> {
                    // A failed request leaves the row's flags and ids as they were.
                    ToastUtil.showToast("请检查网络连接");
                    Log.e(TAG, "onResponse: " + error);
                });
    }

}
