package com.qb.effect.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gdic.wecam.android.R;

import java.util.List;

import app.effect.ui.EffectItemList;

/** The effect board: the effects of the screen, one of them selected. */
public class EffectFragment extends Fragment {
    public List<Effect> items = new EffectItemList();
    public EffectAdapter adapter = new EffectAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_effect, container, false);
        RecyclerView list = view.findViewById(R.id.rvCategory);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        return view;
    }

    /** One effect: its title and the tag the screen acts on. */
    public static class Effect {
        public String title = "";
        public String tag = "";
    }

    public final class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int selectedPosition = -1;

        /** Selects the effect at index; from is where the selection came from (0: the screen). */
        public void select(Effect item, int from, int index) {
            int old = selectedPosition;
            selectedPosition = index;
            if (old >= 0) {
                notifyItemChanged(old);
            }
            notifyItemChanged(index);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_holder_select_status, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Effect effect = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(effect.title);
            holder.itemView.setSelected(position == selectedPosition);
            holder.itemView.setOnClickListener(v -> select(effect, 0, holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
