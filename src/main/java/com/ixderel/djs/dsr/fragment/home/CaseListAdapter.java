package com.ixderel.djs.dsr.fragment.home;

/**
 * Has no members; CaseListFragment declares and uses its own inner CaseListAdapter.
 */
public class CaseListAdapter {

}
