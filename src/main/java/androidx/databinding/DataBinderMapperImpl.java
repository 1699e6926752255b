/*
 * Maps a layout resource id to its binding object. getDataBinder for one root view builds each
 * listed Impl directly, passing the views found under the root. Any other layout has its binding
 * class name derived from its resource entry name and is constructed by reflection. The overloads
 * for several root views, tag lookup and BR id names return null or 0.
 */
package androidx.databinding;

import android.view.View;

import flc.ast.R;
import flc.ast.databinding.ActivityDocResumeBindingImpl;
import flc.ast.databinding.ActivityMessageListBindingImpl;
import flc.ast.databinding.ActivityMessageRecordBindingImpl;
import flc.ast.databinding.ActivityMessageRecordListBindingImpl;
import flc.ast.databinding.ActivityMessageResumeBindingImpl;
import flc.ast.databinding.ActivityMyCollectBindingImpl;
import flc.ast.databinding.ActivityPhotoRecordBindingImpl;
import flc.ast.databinding.ActivityPhotoResumeBindingImpl;
import flc.ast.databinding.ActivityPicListBindingImpl;
import flc.ast.databinding.ActivityVideoListBindingImpl;
import flc.ast.databinding.ActivityVideoRecordBindingImpl;

/**
 * What the data-binding compiler generates for the app: the binding of each layout. The Impl
 * classes that take their views resolved get them here, in the order of their ids; every other
 * layout gets flc.ast.databinding.[LayoutName]BindingImpl, or [LayoutName]Binding where it has no
 * Impl, through its (DataBindingComponent, View) constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Picks the binding by layout id. Eleven layouts have a case that passes the root and each
     * view found under it to the Impl constructor, and any other id falls to byName. The component
     * is handed on unchanged in both paths.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            // Arguments after the root are positional, so they must follow the parameter order of
            // the Impl constructor. v() infers each view type from the parameter it fills.
            case R.layout.activity_doc_resume:
                return new ActivityDocResumeBindingImpl(component, view, v(view, R.id.cardContainer), v(view, R.id.ivBack), v(view, R.id.ivDelete), v(view, R.id.llTop), v(view, R.id.llResume), v(view, R.id.rlList), v(view, R.id.rvList), v(view, R.id.tvEmpty), v(view, R.id.tvSelAll));
            case R.layout.activity_message_list:
                return new ActivityMessageListBindingImpl(component, view, v(view, R.id.cardContainer), v(view, R.id.ivBack), v(view, R.id.llAction), v(view, R.id.llTop), v(view, R.id.rlList), v(view, R.id.rvList), v(view, R.id.tvEmpty), v(view, R.id.tvSelAll));
            case R.layout.activity_message_record:
                return new ActivityMessageRecordBindingImpl(component, view, v(view, R.id.cardContainer), v(view, R.id.ivBack), v(view, R.id.ivDelete), v(view, R.id.ivEdit), v(view, R.id.llTop), v(view, R.id.llResume), v(view, R.id.rlList), v(view, R.id.rvList), v(view, R.id.tvCount), v(view, R.id.tvEmpty), v(view, R.id.tvSelAll));
            case R.layout.activity_message_record_list:
                return new ActivityMessageRecordListBindingImpl(component, view, v(view, R.id.ivBack), v(view, R.id.llTop), v(view, R.id.rvList), v(view, R.id.tvTitle));
            case R.layout.activity_message_resume:
                return new ActivityMessageResumeBindingImpl(component, view, v(view, R.id.cardContainer), v(view, R.id.ivBack), v(view, R.id.ivDelete), v(view, R.id.llTop), v(view, R.id.llResume), v(view, R.id.rlList), v(view, R.id.rvList), v(view, R.id.tvEmpty), v(view, R.id.tvSelAll));
            case R.layout.activity_my_collect:
                return new ActivityMyCollectBindingImpl(component, view, v(view, R.id.cardCollect), v(view, R.id.ivBack), v(view, R.id.ivEdit), v(view, R.id.rlList), v(view, R.id.rlSelect), v(view, R.id.rlTop), v(view, R.id.rvList), v(view, R.id.tvBatchDelete), v(view, R.id.tvEmpty), v(view, R.id.tvSelAll));
            case R.layout.activity_photo_record:
                return new ActivityPhotoRecordBindingImpl(component, view, v(view, R.id.cardContainer), v(view, R.id.ivBack), v(view, R.id.ivDelete), v(view, R.id.ivEdit), v(view, R.id.llTop), v(view, R.id.llResume), v(view, R.id.rlList), v(view, R.id.rvList), v(view, R.id.tvCount), v(view, R.id.tvEmpty), v(view, R.id.tvSelAll));
            case R.layout.activity_photo_resume:
                return new ActivityPhotoResumeBindingImpl(component, view, v(view, R.id.cardContainer), v(view, R.id.ivBack), v(view, R.id.ivDelete), v(view, R.id.llTop), v(view, R.id.llResume), v(view, R.id.rlList), v(view, R.id.rvList), v(view, R.id.tvEmpty), v(view, R.id.tvSelAll));
            case R.layout.activity_pic_list:
                return new ActivityPicListBindingImpl(component, view, v(view, R.id.cardContainer), v(view, R.id.ivBack), v(view, R.id.llAction), v(view, R.id.llTop), v(view, R.id.rlList), v(view, R.id.rvList), v(view, R.id.rvFilter), v(view, R.id.tvEmpty), v(view, R.id.tvSelAll));
            case R.layout.activity_video_list:
                return new ActivityVideoListBindingImpl(component, view, v(view, R.id.cardContainer), v(view, R.id.ivBack), v(view, R.id.llAction), v(view, R.id.llTop), v(view, R.id.rlList), v(view, R.id.rvList), v(view, R.id.rvFilter), v(view, R.id.tvEmpty), v(view, R.id.tvSelAll));
            case R.layout.activity_video_record:
                return new ActivityVideoRecordBindingImpl(component, view, v(view, R.id.cardContainer), v(view, R.id.ivBack), v(view, R.id.ivDelete), v(view, R.id.ivEdit), v(view, R.id.llTop), v(view, R.id.llResume), v(view, R.id.rlList), v(view, R.id.rvList), v(view, R.id.tvCount), v(view, R.id.tvEmpty), v(view, R.id.tvSelAll));
            default:
                // getResourceEntryName turns the id back into the layout's file name, such as
                // activity_home. For an id that is not a resource it throws
                // Resources.NotFoundException.
                return byName(component, view, view.getResources().getResourceEntryName(layoutId));
        }
    }

    /**
     * The generic return type lets each call match its constructor parameter without a written
     * cast, so a view of the wrong type fails with ClassCastException at the call. An id missing
     * from the tree yields null, which is passed on as it is.
     */
    private static <T extends View> T v(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Builds the class name from the layout name, so activity_home gives
     * flc.ast.databinding.ActivityHomeBinding. It tries that name with Impl first and the plain
     * name second, then calls the public (DataBindingComponent, View) constructor.
     */
    private static ViewDataBinding byName(DataBindingComponent component, View view, String layoutName) {
        StringBuilder name = new StringBuilder("flc.ast.databinding.");
        for (String part : layoutName.split("_")) {
            // Each part between underscores gets its first letter upper-cased. An empty part, from
            // a leading or doubled underscore, makes charAt(0) throw
            // StringIndexOutOfBoundsException, which the catch below does not take.
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        name.append("Binding");
        try {
            Class<?> binding;
            try {
                // name + "Impl" builds a new String, so the builder still holds the plain name for
                // the fallback lookup.
                binding = Class.forName(name + "Impl");
            } catch (ClassNotFoundException e) {
                binding = Class.forName(name.toString());
            }
            return (ViewDataBinding) binding.getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for layout " + layoutName, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
