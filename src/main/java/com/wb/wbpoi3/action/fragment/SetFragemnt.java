/*
 * Declares an empty fragment that takes all of its behaviour from BaseFragment.
 */
package com.wb.wbpoi3.action.fragment;

import com.wb.wbpoi3.BaseFragment;

public class SetFragemnt extends BaseFragment {
}
