/*
 * Shows the "my" screen: six rows that each open another screen, and a cache-size check on every
 * resume. The privacy policy and user agreement rows both open `YhxyShowActivity`, each with a
 * fixed title and content from `BaseConstants`. The feedback, about, personal and collection rows
 * start their own activities. Listeners are set once in `init`, while the cache check repeats each
 * time the fragment resumes.
 */
package com.pridalix.mrwd.myApp.ui.my;

import android.content.Intent;
import android.view.View;

import com.xdlm.basemodule.BaseConstants;
import com.xdlm.basemodule.BaseViewBindingFragment;
import com.pridalix.mrwd.databinding.FragmentMyBinding;
import com.pridalix.mrwd.myApp.activity.AboutActivity;
import com.pridalix.mrwd.myApp.activity.CollectActivity;
import com.pridalix.mrwd.myApp.activity.PersonActivity;
import com.pridalix.mrwd.myApp.activity.YhxyFanKuiDetailActivity;
import com.pridalix.mrwd.myApp.activity.YhxyShowActivity;
import com.pridalix.mrwd.myApp.util.CacheDataManager;

public class MyFragment extends BaseViewBindingFragment<FragmentMyBinding> {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
     }

    @Override
    public void init(View contentView) {
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so the check happens again after the user returns
        // from another screen.
        initCacheSize();
    }

    private void initListener() {
        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is a literal string, and the document text comes from `BaseConstants`.
                // The user agreement row below follows the same pattern with its own getter.
                YhxyShowActivity.start(requireContext(),"隐私政策", BaseConstants.getYSZC());
            }
        });

        binding.userProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YhxyShowActivity.start(requireContext(),"用户协议",BaseConstants.getYHXY());
            }
        });

        binding.opinionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), YhxyFanKuiDetailActivity.class);
                startActivity(intent);
            }
        });

        binding.aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), AboutActivity.class);
                startActivity(intent);
            }
        });

        binding.personalAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), PersonActivity.class);
                startActivity(intent);
            }
        });

        binding.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CollectActivity.class));
            }
        });

    }

    private void initCacheSize() {
        // Any exception from the size calculation is caught and only printed, so a failed check
        // cannot stop the fragment from resuming.
        try {
            CacheDataManager.getTotalCacheSize(requireContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
