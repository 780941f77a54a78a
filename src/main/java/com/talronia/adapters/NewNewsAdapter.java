/*
 * Shows news items in data-bound list rows and opens one of two screens when part of a row is
 * tapped. On each bind, the item is set on the row's binding and the article link is shown only
 * when the item has a URL. The bind also wires two click handlers that read the item back from the
 * binding, so a recycled row always acts on the item bound to it at tap time. Binding the last
 * position asks the host context, which must implement OnLoadMoreNewsDataListener, to load more
 * items.
 */
package com.talronia.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talronia.R;
import com.talronia.databinding.ListItemNewNewsBinding;
import com.talronia.helpers.MessageHelper;
import com.talronia.individual_apartment.general_user.NewNewsArticleActivity;
import com.talronia.individual_apartment.general_user.NewNewsDetailActivity;
import com.talronia.models.NewCMQNewsItem;
import com.parse.ParseFile;

import java.util.List;

public class NewNewsAdapter extends RecyclerView.Adapter<NewNewsAdapter.BindingHolder> {
    /**
     * Held by reference, so getItemCount and the end-of-list check always use this list's current
     * size.
     */
    private List<NewCMQNewsItem> newsItemList;
    private Context context;
    /**
     * Overwritten with the context cast on every load-more request, so a value set from outside
     * does not last past the next request.
     */
    public OnLoadMoreNewsDataListener onLoadMoreNewsDataListener;

    public NewNewsAdapter(List<NewCMQNewsItem> newsItemList, Context context) {
        this.newsItemList = newsItemList;
        this.context = context;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The binding is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemNewNewsBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_new_news,
                parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, int position) {
        NewCMQNewsItem newCMQNewsItem = newsItemList.get(position);

        final ListItemNewNewsBinding itemBinding = holder.getBinding();
        // 3 is the generated binding variable id of the news item
        itemBinding.setVariable(3, newCMQNewsItem);

        // The link is hidden when the URL is empty or equals "no article url" in any case, for
        // example "No Article URL"; getArticleURL must not return null here.
        if(itemBinding.getNewCMQNewsItem().getArticleURL().equalsIgnoreCase("no article url") ||
                itemBinding.getNewCMQNewsItem().getArticleURL().equalsIgnoreCase("")){
            itemBinding.newNewsArticleUrlID.setVisibility(View.GONE);
        }
        else{
            itemBinding.newNewsArticleUrlID.setVisibility(View.VISIBLE);
        }

        itemBinding.newNewsArticleUrlID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(itemBinding.getRoot().getContext(), NewNewsArticleActivity.class);
                // Sends the text currently shown in the link view, not the item's URL field.
                intent.putExtra("articleUrl", itemBinding.newNewsArticleUrlID.getText().toString());
                itemBinding.getRoot().getContext().startActivity(intent);
            }
        });

        itemBinding.newsCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pairs the user photo view with a transition name for a shared-element animation;
                // the cast to Activity fails if the row's context is not an Activity.
                Pair myPair1 = new Pair<View, String>(itemBinding.newNewsUserPhoto, "new_news_userPhoto_transition");

                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) itemBinding.getRoot().getContext(),
                        myPair1);

                Intent intent = new Intent(itemBinding.getRoot().getContext(), NewNewsDetailActivity.class);
                intent.putExtra("news_userTitle", itemBinding.getNewCMQNewsItem().getPoster());
                intent.putExtra("news_subject", itemBinding.getNewCMQNewsItem().getTitle());
                intent.putExtra("news_content", itemBinding.getNewCMQNewsItem().getContent());
                intent.putExtra("news_articleUrl", itemBinding.getNewCMQNewsItem().getArticleURL());
                // getDisplayDate must not be null; its toString form is what the detail screen
                // receives.
                intent.putExtra("news_postedDate", itemBinding.getNewCMQNewsItem().getDisplayDate().toString());

                ParseFile userPhotoPF, newsPhotoPF;

                MessageHelper messageHelper = new MessageHelper();

                // A missing photo is replaced by MessageHelper's custom ParseFile, so the name
                // checks below always have a file to read.
                if (itemBinding.getNewCMQNewsItem().getUserPhotos() != null) {
                    userPhotoPF = itemBinding.getNewCMQNewsItem().getUserPhotos();
                } else {
                    userPhotoPF = messageHelper.getCustomParseFile(itemBinding.getRoot().getContext());
                }

                if (itemBinding.getNewCMQNewsItem().getImage() != null) {
                    newsPhotoPF = itemBinding.getNewCMQNewsItem().getImage();
                } else {
                    newsPhotoPF = messageHelper.getCustomParseFile(itemBinding.getRoot().getContext());
                }

                // A file named "nomessagephoto.png", in any case, is sent as the text "no user
                // photo" instead of a URL.
                if (!userPhotoPF.getName().equalsIgnoreCase("nomessagephoto.png")) {
                    intent.putExtra("news_userPhoto", userPhotoPF.getUrl());
                } else {
                    intent.putExtra("news_userPhoto", "no user photo");
                }

                if (!newsPhotoPF.getName().equalsIgnoreCase("nomessagephoto.png")) {
                    intent.putExtra("news_newsPhoto", newsPhotoPF.getUrl());
                    // The ParseFile itself is added only when a real news photo exists, so
                    // otherwise the detail screen gets no such extra.
                    intent.putExtra("news_newsPhotoWidthHeightInPixelFile", newsPhotoPF);
                } else {
                    intent.putExtra("news_newsPhoto", "no news photo");
                }

                // Passing the options bundle is what runs the shared-element transition.
                itemBinding.getRoot().getContext().startActivity(intent, options.toBundle());
            }
        });

        // This runs on every bind of the last position, including a rebind after scrolling back;
        // with 10 items, binding position 9 calls loadMoreNewsData(9).
        if(reachedEndOfList(position)){
            loadMoreNewsData(position);
        }
    }

    @Override
    public int getItemCount() {
        return newsItemList.size();
    }

    private boolean reachedEndOfList(int position){
        return position == (newsItemList.size() - 1);
    }

    /**
     * Gets the bound position rather than an item count, for example 9 when the list holds 10
     * items; the listener's int result is ignored.
     */
    public void loadMoreNewsData(int currentNumberOfItems){
        onLoadMoreNewsDataListener = (OnLoadMoreNewsDataListener)context;
        onLoadMoreNewsDataListener.onLoadMoreNewsData(currentNumberOfItems);
    }

    public interface OnLoadMoreNewsDataListener{
        public int onLoadMoreNewsData(int currentNumberOfItems);
    }

    /**
     * Keeps the generated binding so onBindViewHolder can set variables and reach views by id
     * without findViewById.
     */
    public class BindingHolder extends RecyclerView.ViewHolder {
        private ListItemNewNewsBinding binding;

        public BindingHolder(ListItemNewNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemNewNewsBinding getBinding() {
            return binding;
        }
    }
}
