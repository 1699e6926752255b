package com.stark.picselect.fragment;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for a page of the picture-select library, which no registry serves: an empty page.
 */
public class SelectAllFragment extends Fragment {
}
