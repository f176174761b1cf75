/*
 * Fragment bound to FragmentBlank2Binding whose init is empty, so it adds no behaviour beyond what
 * the base view-binding fragment does.
 */
package com.pridalix.mrwd.myApp.fragment;

import android.view.View;

import com.xdlm.basemodule.BaseViewBindingFragment;
import com.pridalix.mrwd.databinding.FragmentBlank2Binding;

public class BlankFragment2 extends BaseViewBindingFragment<FragmentBlank2Binding> {
    @Override
    public void init(View contentView) {

    }
}
