/*
 * Builds a fixed catalogue of short-story entries, each a title paired with an HTML file name,
 * wraps it in a single category, and gives it to two fragments: a list fragment gets the flattened
 * entries and a category fragment gets the categories. On first creation the fragments get their
 * arguments and are added to two containers. On recreation the activity instead looks up the
 * fragments the fragment manager put back, and keeps those in its two fields. Every query change
 * and submission in the toolbar search box goes through searchList to both fragments. A menu item
 * opens BookmarkedActivity, and each onCreate also runs the rate-this-app library's launch
 * tracking and dialog check.
 */
package com.android.aplikasiku;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.android.aplikasiku.fragment.CategoryFragment;
import com.android.aplikasiku.fragment.ListFragment;
import com.android.aplikasiku.model.Category;
import com.android.aplikasiku.model.Data;
import com.kobakei.ratethisapp.RateThisApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the one list fragment and the one category fragment this activity attaches in onCreate, or
 * gets back from the fragment manager when recreated, and later filters from the search box. Both
 * paths must use these same instances.
 */
public class HomeActivity extends AppCompatActivity{
    /**
     * Replaced in onCreate by the restored instance when the activity is recreated, so the object
     * made by the constructor is then never attached; searchList reaches the fragment only through
     * this field, which is why the swap matters.
     */
    private ListFragment listFragment;
    /**
     * Same lifecycle as listFragment, but attached to R.id.category_container and given the
     * category list instead of the flattened entries.
     */
    private CategoryFragment categoryFragment;

    /**
     * The fragments are built with the activity object, before onCreate. That lets searchList reach
     * them even before the add transactions have run.
     */
    public HomeActivity(){
        // Creating a fragment here does no view work, since a Fragment builds its view only once
        // attached; this instance appears on screen only after onCreate gives it arguments and
        // adds it.
        listFragment = new ListFragment();
        categoryFragment = new CategoryFragment();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate has to run first because, with a non-null savedInstanceState, it is what
        // restores the fragments that the lookups further down expect to find in their containers.
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the toolbar lookup below, because findViewById
        // searches the content view and finds nothing before it is set; it also supplies the
        // container and category_container views the fragments go into.
        setContentView(R.layout.activity_home);
        // The generic findViewById takes the Toolbar type from setSupportActionBar's parameter, so
        // no cast is written; making it the action bar is what lets the menu inflated in
        // onCreateOptionsMenu appear on it.
        setSupportActionBar(findViewById(R.id.toolbar));
        // Called after setSupportActionBar so the title goes to the toolbar now acting as the
        // action bar.
        setTitle("Short Stories");

        // Each Category groups an icon, a label and its entries. The grid shows these categories,
        // and the list shows what comes from flattening them below.
        List<Category> list = new ArrayList<>();
        // Declared outside the fill so it can be pointed at a fresh ArrayList for each category;
        // here it is filled once and then passed to the single Category.
        ArrayList<Data> dataList;

        // Entries keep insertion order, and that is the order the list fragment receives. File
        // names are not the index plus a constant: index 0 holds 2.html, and some numbers are
        // skipped, for example no 19.html between 18.html and 20.html. Code must therefore get an
        // entry's file from its Data object rather than compute it from a position.
        dataList = new ArrayList<>();
        dataList.add( new Data("An Occurrence At Owl Creek Bridge","2.html", "android"));
        dataList.add( new Data("The Gift Of The Magi","3.html", "android"));
        dataList.add( new Data("The Little Match Girl","4.html", "android"));
        dataList.add( new Data("The Monkeys Paw","5.html", "android"));
        dataList.add( new Data("A Dark Brown Dog","6.html", "android"));
        dataList.add( new Data("The Story Of An Hour","7.html", "android"));
        dataList.add( new Data("The Necklace","8.html", "android"));
        dataList.add( new Data("The Tell Tale Heart","9.html", "android"));
        dataList.add( new Data("Regret","10.html", "android"));
        dataList.add( new Data("A New England Nun","11.html", "android"));
        dataList.add( new Data("The Selfish Giant","12.html", "android"));
        dataList.add( new Data("The Skylight Room","13.html", "android"));
        dataList.add( new Data("Eves Diary","14.html", "android"));
        dataList.add( new Data("The Cask Of Amontillado","15.html", "android"));
        dataList.add( new Data("To Build A Fire","16.html", "android"));
        dataList.add( new Data("The Lady Or The Tiger","17.html", "android"));
        dataList.add( new Data("The Hanging Stranger","18.html", "android"));
        dataList.add( new Data("The Luck Of Roaring Camp","20.html", "android"));
        dataList.add( new Data("The Cactus","21.html", "android"));
        dataList.add( new Data("God Sees The Truth But Waits","22.html", "android"));
        dataList.add( new Data("The Lottery","23.html", "android"));
        dataList.add( new Data("Thank You Mam","24.html", "android"));
        dataList.add( new Data("Cousin Tribulations Story","25.html", "android"));
        dataList.add( new Data("The Tale Of Peter Rabbit","26.html", "android"));
        dataList.add( new Data("How The Camel Got His Hump","27.html", "android"));
        dataList.add( new Data("The Brave Tin Soldier","28.html", "android"));
        dataList.add( new Data("The Haunted Mind","29.html", "android"));
        dataList.add( new Data("A Pair Of Silk Stockings","30.html", "android"));
        dataList.add( new Data("Desirees Baby","31.html", "android"));
        dataList.add( new Data("Araby","32.html", "android"));
        dataList.add( new Data("An Angel In Disguise","33.html", "android"));
        dataList.add( new Data("The Cat","34.html", "android"));
        dataList.add( new Data("About Love","35.html", "android"));
        dataList.add( new Data("Lost Hearts","36.html", "android"));
        dataList.add( new Data("A Journey","37.html", "android"));
        dataList.add( new Data("Rikki Tikki Tavi","38.html", "android"));
        dataList.add( new Data("The Pit And The Pendulum","39.html", "android"));
        dataList.add( new Data("My Kinsman Major Molineux","40.html", "android"));
        dataList.add( new Data("Odour Of Chrysanthemums","41.html", "android"));
        dataList.add( new Data("A Jury Of Her Peers","42.html", "android"));
        dataList.add( new Data("Ali Baba And The Forty Thieves","43.html", "android"));
        dataList.add( new Data("The Game","44.html", "android"));
        dataList.add( new Data("The Call Of Cthulhu","45.html", "android"));
        dataList.add( new Data("The Repairer Of Reputations","46.html", "android"));
        dataList.add( new Data("The Boy And The Filberts","48.html", "android"));
        dataList.add( new Data("The Night Came Slowly","49.html", "android"));
        dataList.add( new Data("One Summer Night","50.html", "android"));
        dataList.add( new Data("The Coming Of The King","51.html", "android"));
        dataList.add( new Data("A Blunder","52.html", "android"));
        dataList.add( new Data("Ex Oblivione","53.html", "android"));
        dataList.add( new Data("Fat And Thin","54.html", "android"));
        dataList.add( new Data("Hearts And Hands","55.html", "android"));
        dataList.add( new Data("Amys Question","56.html", "android"));
        dataList.add( new Data("My Financial Career","57.html", "android"));
        dataList.add( new Data("The Aged Mother","58.html", "android"));
        dataList.add( new Data("Hermann The Irascible","59.html", "android"));
        dataList.add( new Data("The Man In The Brown Coat","60.html", "android"));
        dataList.add( new Data("The Death Of A Government Clerk","61.html", "android"));
        dataList.add( new Data("The Father","62.html", "android"));
        dataList.add( new Data("Louisa May Alcott A Childs Biography","63.html", "android"));
        dataList.add( new Data("The Terrible Old Man","64.html", "android"));
        dataList.add( new Data("A Vine On A House","65.html", "android"));
        dataList.add( new Data("The Open Window","66.html", "android"));
        dataList.add( new Data("Witches Loaves","67.html", "android"));
        dataList.add( new Data("The Cats Of Ulthar","68.html", "android"));
        dataList.add( new Data("Mark Twain A Childs Biography","69.html", "android"));
        dataList.add( new Data("The Romance Of A Busy Broker","70.html", "android"));
        dataList.add( new Data("Upturned Face","71.html", "android"));
        dataList.add( new Data("A Dead Womans Secret","72.html", "android"));
        dataList.add( new Data("A Chameleon","73.html", "android"));
        dataList.add( new Data("A Respectable Woman","74.html", "android"));
        dataList.add( new Data("On The Day Of The Crucifixion","75.html", "android"));
        dataList.add( new Data("The Dreamer","76.html", "android"));
        dataList.add( new Data("Henry David Thoreau A Childs Biography","77.html", "android"));
        dataList.add( new Data("The Student","78.html", "android"));
        dataList.add( new Data("The Unkindest Blow","79.html", "android"));
        dataList.add( new Data("The Night Moth With A Crooked Feeler","80.html", "android"));
        dataList.add( new Data("Alexandre","81.html", "android"));
        dataList.add( new Data("The Thorny Road Of Honor","82.html", "android"));
        dataList.add( new Data("The Vendetta","83.html", "android"));
        dataList.add( new Data("The Looking Glass","84.html", "android"));
        dataList.add( new Data("Vanka","85.html", "android"));
        dataList.add( new Data("The Merino Sheep","86.html", "android"));
        dataList.add( new Data("A Duel","87.html", "android"));
        dataList.add( new Data("The Cripple","88.html", "android"));
        dataList.add( new Data("A Defensive Diamond","89.html", "android"));
        dataList.add( new Data("The Wolves Of Cernogatz","90.html", "android"));
        dataList.add( new Data("Esme","91.html", "android"));
        dataList.add( new Data("The Childs Story","92.html", "android"));
        dataList.add( new Data("The Yarkand Manner","93.html", "android"));
        dataList.add( new Data("The Diary Of A Madman","94.html", "android"));
        dataList.add( new Data("What Christmas Is As We Grow Older","95.html", "android"));
        dataList.add( new Data("The Disappearance Of Crispina Umberleigh","96.html", "android"));
        dataList.add( new Data("The Schartz Metterklume Method","97.html", "android"));
        dataList.add( new Data("A Baby Tramp","98.html", "android"));
        dataList.add( new Data("The Boarded Window","99.html", "android"));
        dataList.add( new Data("Sredni Vashtar","100.html", "android"));
        dataList.add( new Data("The Man In The Moon","101.html", "android"));
        dataList.add( new Data("Eveline","102.html", "android"));
        dataList.add( new Data("The Veteran","103.html", "android"));
        dataList.add( new Data("The Log","104.html", "android"));
        dataList.add( new Data("The Huntsman","105.html", "android"));
        dataList.add( new Data("An Alpine Divorce","106.html", "android"));
        dataList.add( new Data("A Defenseless Creature","107.html", "android"));
        dataList.add( new Data("What You Want","108.html", "android"));
        dataList.add( new Data("A Cosmopolite In A Cafe","109.html", "android"));
        dataList.add( new Data("A Holiday Task","110.html", "android"));
        dataList.add( new Data("The Model Millionaire","111.html", "android"));
        dataList.add( new Data("Berties Christmas Eve","112.html", "android"));
        dataList.add( new Data("Transients In Arcadia","113.html", "android"));
        dataList.add( new Data("The Colonels Ideas","114.html", "android"));
        dataList.add( new Data("Gentle Hand","115.html", "android"));
        dataList.add( new Data("Jimmy Scarecrows Christmas","117.html", "android"));
        dataList.add( new Data("The Sphinx Without A Secret","118.html", "android"));
        dataList.add( new Data("The Hand","119.html", "android"));
        dataList.add( new Data("The Interlopers","120.html", "android"));
        dataList.add( new Data("A Lickpenny Lover","121.html", "android"));
        dataList.add( new Data("Two Friends","123.html", "android"));
        dataList.add( new Data("A True Story Repeated Word For Word As I Heard It","124.html", "android"));
        dataList.add( new Data("The Lumber Room","125.html", "android"));
        dataList.add( new Data("Babes In The Jungle","126.html", "android"));
        dataList.add( new Data("The Unrest Cure","127.html", "android"));
        dataList.add( new Data("After The Race","128.html", "android"));
        dataList.add( new Data("The Last Dream Of Old Oak","129.html", "android"));
        dataList.add( new Data("Springtime A La Carte","130.html", "android"));
        dataList.add( new Data("Hyacinth","131.html", "android"));
        dataList.add( new Data("According To Their Lights","132.html", "android"));
        dataList.add( new Data("How I Edited An Agricultural Paper","133.html", "android"));
        dataList.add( new Data("The Fly","134.html", "android"));
        dataList.add( new Data("The Cop And The Anthem","135.html", "android"));
        dataList.add( new Data("The Princess And The Puma","136.html", "android"));
        dataList.add( new Data("The Nightingale And The Rose","138.html", "android"));
        dataList.add( new Data("Federigos Falcon","139.html", "android"));
        dataList.add( new Data("The Masque Of The Red Death","140.html", "android"));
        dataList.add( new Data("The Mockingbird","141.html", "android"));
        dataList.add( new Data("The Notary Of Perigueux","142.html", "android"));
        dataList.add( new Data("A Telephone Call","143.html", "android"));
        dataList.add( new Data("The Last Leaf","144.html", "android"));
        dataList.add( new Data("Gabriel Ernest","145.html", "android"));
        dataList.add( new Data("The Way To The Dairy","146.html", "android"));
        dataList.add( new Data("A Fathers Confession","147.html", "android"));
        dataList.add( new Data("The Furnished Room","148.html", "android"));
        dataList.add( new Data("Chickamauga","149.html", "android"));
        dataList.add( new Data("A Horseman In The Sky","150.html", "android"));
        dataList.add( new Data("Kew Gardens","151.html", "android"));
        dataList.add( new Data("The Mcwilliamses And The Burglar Alarm","152.html", "android"));
        dataList.add( new Data("Aloha Oe","153.html", "android"));
        dataList.add( new Data("The Shoemaker And The Devil","154.html", "android"));
        dataList.add( new Data("The Celebrated Jumping Frog Of Calaveras County","155.html", "android"));
        dataList.add( new Data("How The Widow Won The Deacon","156.html", "android"));
        dataList.add( new Data("A School Story","157.html", "android"));
        dataList.add( new Data("A Retrieved Reformation","158.html", "android"));
        dataList.add( new Data("The Bet","159.html", "android"));
        dataList.add( new Data("The Dolls House","160.html", "android"));
        dataList.add( new Data("Christmas Every Day","161.html", "android"));
        dataList.add( new Data("Turkeys Turning The Tables","162.html", "android"));
        dataList.add( new Data("The Last Fight In The Coliseum","163.html", "android"));
        dataList.add( new Data("The Story Of Keesh","164.html", "android"));
        dataList.add( new Data("The Nice People","165.html", "android"));
        dataList.add( new Data("The Affair At Coulters Notch","166.html", "android"));
        dataList.add( new Data("The Laughing Hippopotamus","167.html", "android"));
        dataList.add( new Data("Extracts From Adams Diary","168.html", "android"));
        dataList.add( new Data("The Legend Of Sleepy Hollow","169.html", "android"));
        dataList.add( new Data("Rip Van Winkle","170.html", "android"));
        dataList.add( new Data("Young Goodman Brown","171.html", "android"));
        dataList.add( new Data("The Ministers Black Veil","172.html", "android"));
        dataList.add( new Data("Scarlet Stockings","173.html", "android"));
        dataList.add( new Data("Bartleby The Scrivener","174.html", "android"));
        dataList.add( new Data("The Purloined Letter","175.html", "android"));
        dataList.add( new Data("The Murders In The Rue Morgue","176.html", "android"));
        dataList.add( new Data("The Mystery Of Marie Roget","177.html", "android"));
        dataList.add( new Data("The Split Cherry Tree","178.html", "android"));
        dataList.add( new Data("On The Gulls Road","179.html", "android"));
        dataList.add( new Data("The Ugly Duckling","180.html", "android"));
        dataList.add( new Data("How The Moon Became Beautiful","181.html", "android"));
        dataList.add( new Data("The Reluctant Dragon","182.html", "android"));
        dataList.add( new Data("Five Little Pigs","183.html", "android"));
        dataList.add( new Data("The Emperors New Clothes","184.html", "android"));
        dataList.add( new Data("The Princess And The Pea","185.html", "android"));
        dataList.add( new Data("The Little Old Woman Who Lived In A Shoe","186.html", "android"));
        dataList.add( new Data("Old Mother Goose And Her Son Jack","187.html", "android"));
        dataList.add( new Data("The Little Mermaid","188.html", "android"));
        dataList.add( new Data("The Paradise Of Children","189.html", "android"));
        dataList.add( new Data("The Tale Of Johnny Town Mouse","190.html", "android"));
        dataList.add( new Data("The Ant And The Grasshopper","191.html", "android"));
        dataList.add( new Data("Little Girl Afraid Of A Dog","192.html", "android"));
        dataList.add( new Data("Little Bo Peep","193.html", "android"));
        dataList.add( new Data("The Little Thief In The Pantry","194.html", "android"));
        dataList.add( new Data("The Cunning Little Tailor","195.html", "android"));
        dataList.add( new Data("Bruce And The Spider","196.html", "android"));
        dataList.add( new Data("Androclus And The Lion","197.html", "android"));
        dataList.add( new Data("The Adventures Of Aladdin","198.html", "android"));
        dataList.add( new Data("The Happy Prince","199.html", "android"));
        dataList.add( new Data("The Blind Men And The Elephant","200.html", "android"));
        dataList.add( new Data("Mother Bears Call","201.html", "android"));
        dataList.add( new Data("A Little Tiny Thing","202.html", "android"));
        dataList.add( new Data("The Pumpkin Glory","203.html", "android"));
        dataList.add( new Data("Soup On A Sausage Peg","204.html", "android"));
        dataList.add( new Data("How They Ran Away","205.html", "android"));
        dataList.add( new Data("Thankful","206.html", "android"));
        dataList.add( new Data("The Elves And The Shoemaker","207.html", "android"));
        dataList.add( new Data("The Snow Queen","208.html", "android"));
        dataList.add( new Data("The Rover Boys Fun On The Ice","209.html", "android"));
        dataList.add( new Data("The Snow Image A Childish Miracle","210.html", "android"));
        dataList.add( new Data("Criss Crossed Skis","211.html", "android"));
        dataList.add( new Data("Goody Two Shoes","212.html", "android"));
        dataList.add( new Data("The Marsh Kings Daughter","213.html", "android"));
        dataList.add( new Data("The Story Of Little Boy Blue","214.html", "android"));
        dataList.add( new Data("The Golden Touch","215.html", "android"));
        dataList.add( new Data("The Chimaera","216.html", "android"));
        dataList.add( new Data("The Dragons Teeth","217.html", "android"));
        dataList.add( new Data("The Great Stone Face","218.html", "android"));
        dataList.add( new Data("The Golden Windows","219.html", "android"));
        dataList.add( new Data("The Great Feast","220.html", "android"));
        dataList.add( new Data("Little Benjamin","221.html", "android"));
        dataList.add( new Data("The Sniper","223.html", "android"));
        dataList.add( new Data("The Most Dangerous Game","224.html", "android"));
        dataList.add( new Data("The Treasure In The Forest","225.html", "android"));
        dataList.add( new Data("The Star","226.html", "android"));
        dataList.add( new Data("The Canterville Ghost","227.html", "android"));
        dataList.add( new Data("The Lady With The Little Dog","228.html", "android"));
        dataList.add( new Data("The Dog And His Reflection","229.html", "android"));
        // Two entries share the title The Dog and differ only by file name, 230.html here and
        // 236.html a few lines below, so a title is not a unique key in this catalogue.
        dataList.add( new Data("The Dog","230.html", "android"));
        dataList.add( new Data("A Yellow Dog","231.html", "android"));
        dataList.add( new Data("The Dog And The Bees","232.html", "android"));
        dataList.add( new Data("The Anarchist His Dog","233.html", "android"));
        dataList.add( new Data("Memoirs Of A Yellow Dog","234.html", "android"));
        dataList.add( new Data("A Dogs Tale","235.html", "android"));
        dataList.add( new Data("The Dog","236.html", "android"));
        dataList.add( new Data("Azathoth","237.html", "android"));
        dataList.add( new Data("A Little Journey","238.html", "android"));
        dataList.add( new Data("The Variable Man","239.html", "android"));
        dataList.add( new Data("In The Year 2889","240.html", "android"));
        dataList.add( new Data("The Fight Of The Good Ship Clarissa","241.html", "android"));
        dataList.add( new Data("Mr Spaceship","242.html", "android"));
        dataList.add( new Data("The Invisible Girl","243.html", "android"));
        dataList.add( new Data("The Open Boat","244.html", "android"));
        dataList.add( new Data("The Grasshopper And The Ant","245.html", "android"));
        dataList.add( new Data("The Griffin And The Minor Canon","246.html", "android"));
        dataList.add( new Data("Little Tiny Or Thumbelina","247.html", "android"));
        dataList.add( new Data("The Lion And The Mouse","248.html", "android"));
        dataList.add( new Data("The Story Of Aladdin Or The Wonderful Lamp","249.html", "android"));
        dataList.add( new Data("The Travelling Companion","250.html", "android"));
        // All entries go into one category, so the grid gets a single category and the flattening
        // loop below yields the same entries, in the same order, as dataList.
        list.add( new Category(R.drawable.android, "Short Stories", dataList));

        // Built as an ArrayList so that the Serializable cast, when the list goes into the bundle,
        // succeeds at runtime; the List interface itself does not extend Serializable.
        List<Data> allData = new ArrayList<>();
        // Concatenates each category's entries in category order; nothing removes duplicates, so
        // an entry held by two categories would appear twice in allData.
        for(int i=0; i<list.size(); i++)
            allData.addAll(list.get(i).getData());

        // A restored list fragment already carries the arguments it was given on first creation,
        // because the fragment manager saves them with the fragment; that is why only the else
        // branch attaches this bundle.
        Bundle args = new Bundle();
        // Bundle keys are plain strings, so the receiving fragment must read the same key; a
        // mismatch fails silently, since a Bundle returns null for a key it lacks.
        args.putString("fragment_title", "Semua");
        // The cast holds because the runtime type is ArrayList; when the bundle is written out
        // with the fragment's saved state, serialization also needs every Data element to be
        // serializable, or writing the state fails.
        args.putSerializable("all_data", (Serializable) allData);
        // A non-null bundle means this is a recreation, for example after a configuration change
        // such as rotation, and the fragment manager has already put the old fragments back during
        // super.onCreate above.
        if(savedInstanceState != null){
            // A recreated activity gets both fragments back from the fragment manager; search
            // must reach those, and no second copy is added over them.
            listFragment = (ListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            // After this lookup both fields refer to the restored instances, and the fragments
            // made by the constructor are never attached.
            categoryFragment = (CategoryFragment) getSupportFragmentManager().findFragmentById(R.id.category_container);
        }else{
            // Arguments go on before the add, because a fragment rejects setArguments with an
            // IllegalStateException once it is added and its state saved.
            listFragment.setArguments(args);
            // commit schedules the add rather than running it at once, so the fragment's own
            // lifecycle and view come after this method returns; the field already holds the
            // instance in the meantime.
            getSupportFragmentManager().beginTransaction().add(R.id.container, listFragment).commit();

            // CategoryFragment receives the categories themselves under "categories"; the cast
            // succeeds because list is an ArrayList.
            Bundle categoryArgs = new Bundle();
            // Passes the categories, each still holding its own entry list, rather than the
            // flattened allData, so the category fragment receives the grouping itself.
            categoryArgs.putSerializable("categories", (Serializable) list);
            categoryFragment.setArguments(categoryArgs);
            // A transaction separate from the list one; the two adds are queued in this order and
            // carried out later on the main thread, not inside this call.
            getSupportFragmentManager().beginTransaction().add(R.id.category_container, categoryFragment).commit();
        }

        // Records this launch with the library, which keeps a launch count and the install date;
        // because it sits in onCreate, every recreation of the activity, such as after rotation,
        // runs it again too.
        RateThisApp.onCreate(this);
        // Sets the library's thresholds, three days since install and five launches, which the
        // dialog check compares with the stored values; it runs before showRateDialogIfNeeded so
        // the check sees these numbers.
        RateThisApp.init(new RateThisApp.Config(3,5));
        // Logs the stored launch count, which already includes this launch because it runs after
        // RateThisApp.onCreate.
        Log.d("Jumlah launch", "Jumlah launch: " + RateThisApp.getLaunchCount(this));
        // Shows the rating dialog only when the stored install days and launch count meet the
        // thresholds set just above; otherwise nothing is shown.
        RateThisApp.showRateDialogIfNeeded(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search view is reached through the action item's action view, so R.id.action_search
        // in home_menu must declare an action view of this SearchView class, or the cast fails or
        // getActionView returns null.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Both callbacks filter, so results follow every keystroke as well as a submit; clearing
        // the box sends an empty string through the same path, leaving it to the fragments to
        // decide what an empty query shows.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchList(s);
                // Returning true tells SearchView the listener handled the submit, so it skips its
                // default action of sending a search intent.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchList(s);
                // Returning true here marks the change as handled, so SearchView skips its default
                // handling of showing suggestions.
                return true;
            }
        });
        // Returning true lets the inflated menu be displayed; false would keep it hidden.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the bookmark item is handled here; it starts BookmarkedActivity on top of this one
        // and consumes the event by returning true.
        if(item.getItemId() == R.id.bookmarked_item){
            Intent bookmarkedIntent = new Intent(this, BookmarkedActivity.class);
            startActivity(bookmarkedIntent);
            return true;
        }
        // Every other item goes to the superclass, which returns false for items it does not
        // handle, so the event keeps moving through the normal dispatch.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Forwards the query to the fragments that onCreate attached or got back, so the filter applies
     * to the visible list and grid.
     */
    private void searchList(String s){
        // Called from the query listener, so it runs on the main thread; it needs both fields
        // non-null, which holds on first creation and on recreation as long as the lookups in
        // onCreate found their fragments.
        listFragment.searchList(s);
        // Both fragments get the same raw string, untrimmed and with case as typed, so any
        // normalisation is left to each fragment's own searchList.
        categoryFragment.searchList(s);
    }
}
