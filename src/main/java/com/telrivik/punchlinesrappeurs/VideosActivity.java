/*
 * Shows a tabbed pager of video lists, one page per sub-type of the type-5 videos fetched over
 * HTTP. onCreate sets the layout, preloads an interstitial and starts the request, and init takes
 * the fetched videos to build the per-page lists and layouts, bind the pager and tabs, and load
 * the banner ad. The inner adapter reads the shared layouts, listListVideos and titresPages
 * fields, so init must fill them before the pager is attached. onDestroy hands the preloaded
 * interstitial to UtilsPub before teardown.
 */
package com.telrivik.punchlinesrappeurs;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VideosActivity extends AppCompatActivity{
	ViewPager viewPager;
	int layouts[];
	List<String> titresPages;
	ArrayList<ArrayList<VideoBonus>> listListVideos;
	List<Integer> layoutsToAdd = new ArrayList<Integer>();
	InterstitialAd mInterstitialAd;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layouts = new int[]{R.layout.viewpager_flash1, R.layout.viewpager_flash2};
		setContentView(R.layout.activity_videos_bonus);

		this.progressBar = findViewById(R.id.progressBar);

		mInterstitialAd = UtilsPub.loadInterstitial(this);

		String	url = "http://api.example/youtubeapinew";
		MyHttpClient.getVideos(this, url, "5");
	}

	/**
	 * Counts distinct sub-types among videos of the given type, with duplicates collapsed by the
	 * set; sub-types 1, 1, 2, 3 give 3.
	 */
	private int getNbSousTypes(List<Video> videos, int type) {
		Set<Integer> sousTypes = new HashSet<>();
		for(Video video : videos) {
			if(video.getType() == type)
				sousTypes.add(video.getSousType());
		}
		return sousTypes.size();
	}


	public void init(List<Video> videos) {
		// Fills the four-layout cycle that the loop below picks from.
		initLayoutsToAdd();
		progressBar.setVisibility(View.INVISIBLE);
		titresPages = new ArrayList<>();
		listListVideos = new ArrayList<>();
		int type = 5;
		int nbSousTypes = getNbSousTypes(videos, type);
		layouts = new int[nbSousTypes];
		for(int i = 0; i< nbSousTypes; i++) {
			listListVideos.add(new ArrayList<VideoBonus>());
			// Layouts repeat every four pages, so page index 4 reuses viewpager_flash1 and index 5
			// reuses viewpager_flash2.
			layouts[i] = layoutsToAdd.get(i%(layoutsToAdd.size()));
		}

		for(Video video : videos) {
			if(video.getType() == type) {
				VideoBonus videoBonus = new VideoBonus(video.getNomVideo(), video.getLien(), video.getImage());
				// Sub-types must run from 1 to nbSousTypes with no gaps, since sub-type 3 goes to
				// list index 2 and any value outside that range throws.
				List<VideoBonus> videos1 = listListVideos.get(video.getSousType() - 1);
				// Counting the placeholder, the first one lands after six videos, at size 7; the
				// next comes when five more videos bring the size to 12, and so on.
				videos1.add(videoBonus);

				// insert an ad placeholder after every sixth entry
				if (videos1.size() % 6 == 0)
					videos1.add(new FakeVideoPub("Fake", "Fake", "Fake"));


			}
		}

		// Only three titles exist; getPageTitle clamps the index so every page beyond the third is
		// titled bonus.
		titresPages.add(getString(R.string.actualites));
		titresPages.add(getString(R.string.resume));
		titresPages.add(getString(R.string.bonus));
		// Must run after the lists and layouts are built, because the adapter reads them as soon
		// as it is set.
		bindViews();
		gestionPub();
	}

	private void gestionPub() {
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);
	}

	private void initLayoutsToAdd() {

		layoutsToAdd.add(R.layout.viewpager_flash1);
		layoutsToAdd.add(R.layout.viewpager_flash2);
		layoutsToAdd.add(R.layout.viewpager_flash3);
		layoutsToAdd.add(R.layout.viewpager_flash4);
	}


	private void initListVideos() {

		listListVideos = new ArrayList<>();
		for(int i = 0; i < 6; i++)
			listListVideos.add(new ArrayList<VideoBonus>());


	}

	/**
	 * Reads a raw resource, splits it on newlines and builds one VideoBonus per line in the list
	 * at pageNum.
	 */
	private void getVideosListFromFile(int ressourceFile, ArrayList<ArrayList<VideoBonus>> listListVideos, int pageNum) {
		String[] videosStrings = UtilsFichier.lectureRawFile(this, ressourceFile, true).split("\n");

		for(String string : videosStrings){
			listListVideos.get(pageNum).add(new VideoBonus(string));
		}

	}

	private void bindViews() {

		viewPager = findViewById(R.id.viewpager);
		viewPager.setAdapter(new CustomPagerAdapter(this));

		TabLayout tabLayout = findViewById(R.id.sliding_tabs);
		tabLayout.setupWithViewPager(viewPager);


		// setupWithViewPager has already created one tab per adapter page, and each tab gets a
		// freshly inflated custom text view.
		for(int i = 0; i< tabLayout.getTabCount(); i++){
			TextView tabView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_text_view, null);
			tabLayout.getTabAt(i).setCustomView(tabView);
		}
	}

	@Override
	public void onDestroy(){
		// The interstitial is handed over before super.onDestroy tears the activity down.
		UtilsPub.showInterstitalIfNeeded(this, mInterstitialAd);
		super.onDestroy();
	}


	public class CustomPagerAdapter extends PagerAdapter {

		private Context mContext;

		RecyclerView recyclerView;

		public CustomPagerAdapter(Context context) {
			mContext = context;
		}

		@Override
		public Object instantiateItem(ViewGroup collection, int position) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			ViewGroup layout = (ViewGroup) inflater.inflate(layouts[position], collection, false);
			// The list id follows position mod 4, matching the layout cycle in init, so position 5
			// uses viewpager_flash2 and flash_list2.
			if(position % 4 == 0) recyclerView = layout.findViewById(R.id.flash_list1);
			else if(position % 4 == 1) recyclerView = layout.findViewById(R.id.flash_list2);
			else if(position % 4 == 2) recyclerView = layout.findViewById(R.id.flash_list3);
			else if(position % 4 == 3) recyclerView = layout.findViewById(R.id.flash_list4);

			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(new LinearLayoutManager(VideosActivity.this));
			// Page position maps straight to the list index, so page 0 shows sub-type 1.
			List<VideoBonus> videosBonus = listListVideos.get(position);
			VideoBonusAdapter adapter = new VideoBonusAdapter(videosBonus, VideosActivity.this);
			UtilsViews.setLayoutManagerAndAdapter(VideosActivity.this, recyclerView, 2, adapter);



			collection.addView(layout);


			return layout;
		}

		@Override
		public void destroyItem(ViewGroup collection, int position, Object view) {
			collection.removeView((View) view);
		}

		@Override
		public int getCount() {
			// One page per distinct sub-type found in init.
			return layouts.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the inflated layout itself as the page key, so identity
			// comparison suffices.
			return view == object;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Pages past the three named ones are more bonus pages.
			return titresPages.get(Math.min(position, titresPages.size() - 1));
		}
	}
}
