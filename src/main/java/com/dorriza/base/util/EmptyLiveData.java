/*
 * Gives a LiveData of any type whose value is set to null by a posted main-thread update.
 */
package com.dorriza.base.util;

import android.arch.lifecycle.LiveData;

public class EmptyLiveData extends LiveData {

    private EmptyLiveData(){
        postValue(null);
    }

    public static <T> LiveData<T> create(){
        return new EmptyLiveData();
    }

}
