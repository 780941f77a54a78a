/*
 * Lists community codes through data binding, showing each code's name, value and a coloured card
 * holding the name's first letter. The holder creates the binding once with the ParseHelper field
 * and a fresh ParseUser. Each bind sets the code item, writes the formatted text, and flushes the
 * pending bindings before colouring the card by position.
 */
package com.talronia.adapters;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talronia.R;
import com.talronia.databinding.ListItemCommunityCodeBinding;
import com.talronia.models.NewCommunityCodes;
import com.talronia.parse.ParseHelper;
import com.parse.ParseUser;

import java.util.List;

public class CommunityCodesAdapter extends RecyclerView.Adapter<CommunityCodesAdapter.BindingHolder>{

    private List<NewCommunityCodes> list;
    /**
     * Handed to every binding in onCreateViewHolder; nothing in this class assigns it.
     */
    protected ParseHelper parseHelper;

    public CommunityCodesAdapter(List<NewCommunityCodes> objects) {
        list = objects;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemCommunityCodeBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_item_community_code, parent, false);
        binding.setParseHelper(parseHelper);
        ParseUser noMessageUser = new ParseUser();
        binding.setParseUser(noMessageUser);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        NewCommunityCodes newCommunityCodes = list.get(position);
        ListItemCommunityCodeBinding binding = holder.getBinding();
        // generated binding variable id of the community code item
        binding.setVariable(26, newCommunityCodes);

        // The code name must be non-empty; substring(0,1) throws on an empty string and the call
        // fails on null.
        String codeName = binding.getNewCommunityCodeItem().getmCodeName();
        String codeNameInitialLetter = codeName.substring(0,1);
        binding.nccCodeNameInitial.setText(codeNameInitialLetter.toUpperCase());

        // Only the first letter is upper-cased, so "gate code" shows as "Gate code".
        codeName = codeNameInitialLetter.toUpperCase() + codeName.substring(1);
        binding.nccCodeName.setText(codeName);

        String codeValue = binding.getNewCommunityCodeItem().getmCodeValue();
        binding.nccCodeValue.setText(codeValue);

        // Flushes the pending binding updates now, so the row is current before it is measured and
        // drawn.
        binding.executePendingBindings();

        // Card colour cycles through four colours by position; for example position 5 gives 5 % 4
        // = 1, the light orange.
        if(position % 4 == 0) {
            binding.nccInitialCard.setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext().getApplicationContext(), android.R.color.holo_purple));
        }

        else if(position % 4 == 1){
            binding.nccInitialCard.setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext().getApplicationContext(), android.R.color.holo_orange_light));
        }

        else if(position % 4 == 2){
            binding.nccInitialCard.setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext().getApplicationContext(), android.R.color.holo_red_light));
        }

        else if(position % 4 == 3){
            binding.nccInitialCard.setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext().getApplicationContext(), android.R.color.holo_blue_bright));
        }

        else if(position % 4 == 4){
            binding.nccInitialCard.setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext().getApplicationContext(), android.R.color.holo_green_light));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the generated binding so the bind step can reach its views and variables without new
     * lookups.
     */
    public class BindingHolder extends RecyclerView.ViewHolder {
        private ListItemCommunityCodeBinding binding;

        public BindingHolder(ListItemCommunityCodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListItemCommunityCodeBinding getBinding() {
            return binding;
        }
    }
}
