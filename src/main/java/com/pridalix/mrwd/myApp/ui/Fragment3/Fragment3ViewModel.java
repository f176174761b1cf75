/*
 * ViewModel declaring one private text LiveData with no initial value.
 */
package com.pridalix.mrwd.myApp.ui.Fragment3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class Fragment3ViewModel extends ViewModel {
    private final MutableLiveData<String> mText = new MutableLiveData<>();
}
