/*
 * Holds the home screen's shared state: a requested bottom-tab index, set through postValue so any
 * thread may call it, and a VIP flag; the activity and the home fragment get the same instance
 * because both use the activity as the owner.
 */
package com.soldera.app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
    public final MutableLiveData<Integer> pageIndex = new MutableLiveData<>();
    public final MutableLiveData<Boolean> vipStatus = new MutableLiveData<>();

    public void setPageIndex(int pageIndex) {
        this.pageIndex.postValue(pageIndex);
    }

    public MutableLiveData<Boolean> getVipStatus() {
        return vipStatus;
    }

    public MutableLiveData<Integer> getPageIndex() {
        return pageIndex;
    }
}
