/*
 * Hosts seven child pages (pictures, video, messages, contacts, contact records, documents, audio)
 * under one horizontal tab strip and routes the shared Edit, Cancel and Delete buttons to
 * whichever page is selected. initView creates the children, writes each one's argument bundle and
 * hands them to j_2.a with the child fragment manager. Afterwards,
 * recordTabAdapter.selectedPosition doubles as the index into fragmentList and into the switch
 * statements, which all follow the same 0–6 order. A tab switch first cancels edit mode on the old
 * page, rewrites every page's hide flag and then refreshes the page now shown.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.j_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.adapter.RecordTabAdapter;
import flc.ast.databinding.FragmentRecordBinding;
import flc.ast.fragment.manager.AudioFragment;
import flc.ast.fragment.manager.ContactFragment;
import flc.ast.fragment.manager.ContactRecordFragment;
import flc.ast.fragment.manager.DocFragment;
import flc.ast.fragment.manager.MessageFragment;
import flc.ast.fragment.manager.PicFragment;
import flc.ast.fragment.manager.VideoFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class RecordFragment extends BaseNoModelFragment<FragmentRecordBinding> {

    /**
     * Its selectedPosition is the shared index for clickEdit, clickDeleteFile and the tab switch.
     */
    private RecordTabAdapter recordTabAdapter;
    /**
     * Insertion order in initView fixes the index of each page, e.g. index 3 is contactFragment
     * and index 6 is audioFragment.
     */
    private List<Fragment> fragmentList;
    private PicFragment picFragment;
    private VideoFragment videoFragment;
    private MessageFragment messageFragment;
    private ContactFragment contactFragment;
    private ContactRecordFragment contactRecordFragment;
    private DocFragment docFragment;
    private AudioFragment audioFragment;

    /**
     * A true isEdit calls clickEdit on the selected page and a false one calls cancelEdit. The
     * null checks skip the call if initView has not created the pages yet, and a position outside
     * 0–6 does nothing.
     */
    private void clickEdit(boolean isEdit) {
        switch (recordTabAdapter.selectedPosition) {
            case 0:
                if (picFragment != null) {
                    if (isEdit) {
                        picFragment.clickEdit();
                    } else {
                        picFragment.cancelEdit();
                    }
                }
                break;
            case 1:
                if (videoFragment != null) {
                    if (isEdit) {
                        videoFragment.clickEdit();
                    } else {
                        videoFragment.cancelEdit();
                    }
                }
                break;
            case 2:
                if (messageFragment != null) {
                    if (isEdit) {
                        messageFragment.clickEdit();
                    } else {
                        messageFragment.cancelEdit();
                    }
                }
                break;
            case 3:
                if (contactFragment != null) {
                    if (isEdit) {
                        contactFragment.clickEdit();
                    } else {
                        contactFragment.cancelEdit();
                    }
                }
                break;
            case 4:
                if (contactRecordFragment != null) {
                    if (isEdit) {
                        contactRecordFragment.clickEdit();
                    } else {
                        contactRecordFragment.cancelEdit();
                    }
                }
                break;
            case 5:
                if (docFragment != null) {
                    if (isEdit) {
                        docFragment.clickEdit();
                    } else {
                        docFragment.cancelEdit();
                    }
                }
                break;
            case 6:
                if (audioFragment != null) {
                    if (isEdit) {
                        audioFragment.clickEdit();
                    } else {
                        audioFragment.cancelEdit();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the Delete button to the selected page only; unlike clickEdit there is no default
     * branch, so an out-of-range position simply matches nothing.
     */
    private void clickDeleteFile() {
        switch (recordTabAdapter.selectedPosition) {
            case 0:
                if (picFragment != null) {
                    picFragment.clickDeleteFile();
                }
                break;
            case 1:
                if (videoFragment != null) {
                    videoFragment.clickDeleteFile();
                }
                break;
            case 2:
                if (messageFragment != null) {
                    messageFragment.clickDeleteFile();
                }
                break;
            case 3:
                if (contactFragment != null) {
                    contactFragment.clickDeleteFile();
                }
                break;
            case 4:
                if (contactRecordFragment != null) {
                    contactRecordFragment.clickDeleteFile();
                }
                break;
            case 5:
                if (docFragment != null) {
                    docFragment.clickDeleteFile();
                }
                break;
            case 6:
                if (audioFragment != null) {
                    audioFragment.clickDeleteFile();
                }
                break;
        }
    }

    /**
     * Public toggle for the header buttons: editing shows Delete and Cancel and hides Edit, and
     * leaving edit mode does the reverse.
     */
    public void changeEdit(boolean isEdit) {
        if (isEdit) {
            mDataBinding.tvDelete.setVisibility(View.VISIBLE);
            mDataBinding.tvEdit.setVisibility(View.GONE);
            mDataBinding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.tvDelete.setVisibility(View.GONE);
            mDataBinding.tvEdit.setVisibility(View.VISIBLE);
            mDataBinding.tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike clickEdit, this has no null checks, so it relies on initView having created all seven
     * pages; a position outside 0–6 does nothing.
     */
    private void refreshData(int showPosition) {
        switch (showPosition) {
            case 0:
                picFragment.refreshData();
                break;
            case 1:
                videoFragment.refreshData();
                break;
            case 2:
                messageFragment.refreshData();
                break;
            case 3:
                contactFragment.refreshData();
                break;
            case 4:
                contactRecordFragment.refreshData();
                break;
            case 5:
                docFragment.refreshData();
                break;
            case 6:
                audioFragment.refreshData();
                break;
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);

        picFragment = new PicFragment();
        videoFragment = new VideoFragment();
        messageFragment = new MessageFragment();
        contactFragment = new ContactFragment();
        contactRecordFragment = new ContactRecordFragment();
        docFragment = new DocFragment();
        audioFragment = new AudioFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(picFragment);
        fragmentList.add(videoFragment);
        fragmentList.add(messageFragment);
        fragmentList.add(contactFragment);
        fragmentList.add(contactRecordFragment);
        fragmentList.add(docFragment);
        fragmentList.add(audioFragment);
        FragmentManager childFragmentManager = getChildFragmentManager();
        // An array copy of the list, in the same order, is what j_2.a receives below.
        Fragment[] fragments = fragmentList.toArray(new Fragment[0]);
        // Only the first page starts visible; the others are added hidden
        for (int i = 0; i < fragments.length; i++) {
            // An existing bundle is reused so that any arguments already set on the page are kept,
            // and a new one is attached only when none exists.
            Bundle arguments = fragments[i].getArguments();
            if (arguments == null) {
                arguments = new Bundle();
                fragments[i].setArguments(arguments);
            }
            // Every page gets the same container id; for example i = 0 stores args_is_hide false
            // and i = 3 stores true.
            arguments.putInt("args_id", R.id.flFragment);
            arguments.putBoolean("args_is_hide", i != 0);
            arguments.putBoolean("args_is_add_stack", false);
            arguments.putString("args_tag", null);
        }
        // The bundles must be fully written before this call, because the same Fragment instances
        // are passed to it.
        j_2.a(1, childFragmentManager, null, fragments);

        mDataBinding.rvRecordTab.setLayoutManager(
                new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recordTabAdapter = new RecordTabAdapter();
        mDataBinding.rvRecordTab.setAdapter(recordTabAdapter);
        recordTabAdapter.setOnItemClickListener(this);
        // Tab labels come from a string array resource, so its order has to match fragmentList or
        // a tap would show the wrong page.
        recordTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.record_tab)));

        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof RecordTabAdapter) {
            // This runs before selectedPosition changes so that edit mode is cancelled on the page
            // being left. Going from tab 2 to tab 5 calls messageFragment.cancelEdit, not
            // docFragment's.
            clickEdit(false);
            recordTabAdapter.selectedPosition = position;
            recordTabAdapter.notifyDataSetChanged();
            // Only the tapped page ends up with args_is_hide false; every other page in the list
            // is flagged hidden.
            Fragment showFragment = fragmentList.get(position);
            for (Fragment fragment : fragmentList) {
                boolean isHide = fragment != showFragment;
                Bundle arguments = fragment.getArguments();
                if (arguments == null) {
                    arguments = new Bundle();
                    fragment.setArguments(arguments);
                }
                arguments.putBoolean("args_is_hide", isHide);
            }
            // The manager passed in is the one the shown page is attached to, along with that page
            // and the whole list in index order.
            j_2.a(8, showFragment.getFragmentManager(), showFragment, fragmentList.toArray(new Fragment[0]));
            // The page now in view reloads its data after the switch.
            refreshData(position);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // The buttons only route to the selected page through clickEdit or clickDeleteFile;
        // nothing here calls changeEdit, so the header buttons change only when changeEdit is
        // called from elsewhere.
        switch (v.getId()) {
            case R.id.tvCancel:
                clickEdit(false);
                break;
            case R.id.tvEdit:
                clickEdit(true);
                break;
            case R.id.tvDelete:
                clickDeleteFile();
                break;
        }
    }
}
