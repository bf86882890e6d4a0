// Stand-in for the ALCT MDP SDK (com.alct.mdp, not served by any registry here): only the members this app calls.
package com.alct.mdp.callback;

public interface OnResultListener {
    void onSuccess();

    void onFailure(String code, String message);
}
