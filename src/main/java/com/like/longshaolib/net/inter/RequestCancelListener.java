/*
 * Told when the user cancels the progress dialog of a running request.
 */
package com.like.longshaolib.net.inter;

public interface RequestCancelListener {

    void onCancleRequest();
}
