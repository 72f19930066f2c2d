/*
 * What a presenter does with the result of a request made through RequestSubscriber.
 */
package com.like.longshaolib.net.inter;

public interface SubscriberOnNextListener<T> {

    void onNext(T t);

    void onError(Throwable e);
}
