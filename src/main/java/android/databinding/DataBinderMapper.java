package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's side of data binding 1.3.1. DataBindingUtil creates this class with
 * {@code new DataBinderMapper()} and ViewDataBinding reads {@link #TARGET_MIN_SDK}; the app's
 * generated com.talronia.DataBinderMapperImpl extends it in the later shape (collectDependencies).
 * An instance created as the plain class hands every call to that mapper and to the mappers it
 * names, in order, and answers with the first result.
 */
public class DataBinderMapper {
    /** The app's minSdkVersion (AndroidManifest.xml). */
    static final int TARGET_MIN_SDK = 21;

    /**
     * Built on first use and reused after that. The app's mapper comes first, then its
     * dependencies, and this order decides whose answer wins.
     */
    private List<DataBinderMapper> mMappers;

    private List<DataBinderMapper> mappers() {
        if (mMappers == null) {
            final DataBinderMapper app = new com.talronia.DataBinderMapperImpl();
            final List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>();
            mappers.add(app);
            mappers.addAll(app.collectDependencies());
            mMappers = mappers;
        }
        return mMappers;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            final ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            // A null answer means this mapper does not know the layout, so the next one is asked.
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            final ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            final int layoutId = mapper.getLayoutId(tag);
            // 0 means no layout for this tag. 0 is returned only when every mapper answers 0.
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            final String name = mapper.convertBrIdToString(id);
            // Null is returned only when no mapper knows this BR id.
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /** The mappers of the libraries this one depends on; none unless a subclass names them. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
