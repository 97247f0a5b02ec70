/*
 * Contract pairing a script to inject with the JavaScript object name the script calls.
 */
package com.dorriza.xwebview.js;

public interface ScriptHandler {
    String getScript();

    String getName();
}
