/*
 * Shows one species' sounds as a two-column staggered grid and plays a sound when a cell is
 * tapped. onCreateView reads the isDog argument, pairs PetSounds file names with titles to build
 * items, marks every item after the first as VIP, computes cell size and spacing, and wires
 * adapter and decoration. playSound routes through PlayerManager, which must already hold a player
 * under the given path.
 */
package app.pets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.vallera.hellopets.R;

import d.e.b.b.a0;
import d.e.b.d.b.l.e_2;

import java.util.ArrayList;
import java.util.List;

public class PetFragment extends Fragment implements PetAdapter.ItemSelectionListener{

    public View rootView;
    public boolean isDog;

    public final void playSound(String url) {
        PlayerManager.getInstance().setActiveTrack(url);
        // Returns null if no player is registered under this path, and the next line then throws
        // NullPointerException.
        a0 player = PlayerManager.getInstance().players.get(url);
        player.m0(0);
        player.e(0.35f);
        player.b.c0(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_layout, container, false);
        Bundle bundle = getArguments();
        // getArguments is null when the fragment was created without arguments, so a bundle with
        // isDog must be supplied.
        isDog = bundle.getBoolean("isDog");

        PetSounds petSounds = PetSounds.getInstance();
        int length;
        String[] soundArr, titleArr;
        List<PetAdapter.ItemData> petItemList = new ArrayList<>();

        if (isDog) {
            soundArr = petSounds.dogSoundFiles;
            titleArr = petSounds.dogSoundTexts;
        } else {
            soundArr = petSounds.catSoundFiles;
            titleArr = petSounds.catSoundTexts;
        }
        // Length comes from the file array, so the title array must be at least as long.
        length = soundArr.length;
        for (int i = 0; i < length; i++) {
            PetAdapter.ItemData item = new PetAdapter.ItemData();
            item.title = titleArr[i];
            // The sound file name doubles as a mipmap name; getIdentifier returns 0 if no such
            // image exists.
            item.imageResId = getActivity().getResources().getIdentifier(soundArr[i], "mipmap", getActivity().getPackageName());
            // Only index 0 is free, so with seven sounds six cells are VIP.
            if (i != 0) item.isVip = true;
            petItemList.add(item);

        }


        // 计算每个item横间距、竖间距、图片宽度、图片高度
        int width = (e_2.p(getActivity()) - e_2.k(getActivity(), 66.0F)) / 2;
        // Keeps a 156:164 aspect with integer truncation; for example a width of 312 gives 312 ×
        // 164 / 156 = 328.
        int height = width * 164 / 156;

        int verticalSpacing = e_2.k(getActivity(), 12.0F);

        // Passed to the adapter as itemSpacing; with height 328 and spacing 24 this is (328 − 24)
        // / 2 = 152.
        int vipHeight = (height - verticalSpacing) / 2;
        PetAdapter adapter = new PetAdapter(getActivity(), width, height, vipHeight);
        adapter.itemSelectionListener = this;
        adapter.items = petItemList;

        RecyclerView rv = rootView.findViewById(R.id.main_rv);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        int spacingHorizontal = e_2.k(getActivity(), 11.0F);
        // Each cell gets the horizontal spacing on both sides and the vertical spacing below.
        rv.addItemDecoration(new PetSpacingDecoration(this, spacingHorizontal, verticalSpacing));
        rv.setAdapter(adapter);

        return rootView;
    }
}
