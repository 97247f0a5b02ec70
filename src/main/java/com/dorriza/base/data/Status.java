/*
 * States a Resource can report: data loaded, request failed, or still loading.
 */
package com.dorriza.base.data;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
