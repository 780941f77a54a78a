/*
 * Declares the typed view holder for the list_item_preset_socket_for_specific_room layout: eight
 * non-null view references and one bindable NewRoom variable. A concrete subclass locates the
 * views in the inflated layout and passes them to the protected constructor, which stores each in
 * a final field. The subclass also implements the abstract setter, while the getter reads the
 * shared field. The four inflate overloads and two bind overloads all reach DataBindingUtil with
 * R.layout.list_item_preset_socket_for_specific_room and cast the result to this type.
 */
package com.talronia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.models.NewRoom;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class ListItemPresetSocketForSpecificRoomBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor and never reassigned, so the references stay
     * valid for the binding's whole life.
     */
    @NonNull
    public final LinearLayout allSocketsLinearLayoutView;
    @NonNull
    public final CardView cardListItemSocketPreset;
    @NonNull
    public final CircleImageView clearSpecificRoomSocketPreset;
    @NonNull
    public final ImageView deviceSocketImage;
    @NonNull
    public final TextView deviceSocketStateText;
    @NonNull
    public final TextView socketRoomNameInListItemPreset;
    @NonNull
    public final RecyclerView socketsRecyclerViewLayout;
    @NonNull
    public final RelativeLayout socketsRelativeRecyclerViewLayout;
    /**
     * Holds the room last given to the subclass setter; it is null until the first call and is
     * returned unchanged by the getter.
     */
    @Bindable
    protected NewRoom mListItemSocketPresetForSpecificRoom;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields this binding tracks. The
     * eight views must arrive in this parameter order, which differs from their slot numbers in
     * the subclass.
     */
    protected ListItemPresetSocketForSpecificRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                LinearLayout allSocketsLinearLayoutView, CardView cardListItemSocketPreset, CircleImageView clearSpecificRoomSocketPreset, ImageView deviceSocketImage, TextView deviceSocketStateText, TextView socketRoomNameInListItemPreset, RecyclerView socketsRecyclerViewLayout, RelativeLayout socketsRelativeRecyclerViewLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allSocketsLinearLayoutView = allSocketsLinearLayoutView;
        this.cardListItemSocketPreset = cardListItemSocketPreset;
        this.clearSpecificRoomSocketPreset = clearSpecificRoomSocketPreset;
        this.deviceSocketImage = deviceSocketImage;
        this.deviceSocketStateText = deviceSocketStateText;
        this.socketRoomNameInListItemPreset = socketRoomNameInListItemPreset;
        this.socketsRecyclerViewLayout = socketsRecyclerViewLayout;
        this.socketsRelativeRecyclerViewLayout = socketsRelativeRecyclerViewLayout;
    }

    /**
     * Abstract so each concrete subclass decides how the value is stored; the subclass in this
     * document only assigns the field.
     */
    public abstract void setListItemSocketPresetForSpecificRoom(@Nullable NewRoom listItemSocketPresetForSpecificRoom);

    @Nullable
    public NewRoom getListItemSocketPresetForSpecificRoom() {
        return mListItemSocketPresetForSpecificRoom;
    }

    /**
     * Uses the default DataBindingComponent. attachToRoot true adds the inflated view to root;
     * false with a non-null root only uses root for layout params.
     */
    @NonNull
    public static ListItemPresetSocketForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemPresetSocketForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding class tied to this layout id, and the cast narrows
        // it to this type.
        return (ListItemPresetSocketForSpecificRoomBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_preset_socket_for_specific_room, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemPresetSocketForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, so the item comes back detached with its XML layout params
     * unresolved, and the caller must add it to a parent.
     */
    @NonNull
    public static ListItemPresetSocketForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemPresetSocketForSpecificRoomBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_preset_socket_for_specific_room, null, false, bindingComponent);
    }

    /**
     * Binds a view that is already inflated from this layout instead of inflating a new one, using
     * the default component.
     */
    public static ListItemPresetSocketForSpecificRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Supplies the layout id so the base class can create the subclass belonging to this layout
     * for the given view.
     */
    public static ListItemPresetSocketForSpecificRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemPresetSocketForSpecificRoomBinding)bind(bindingComponent, view, R.layout.list_item_preset_socket_for_specific_room);
    }
}
