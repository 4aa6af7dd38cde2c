package com.cydarel.mdd.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.TestApp;
import com.cydarel.mdd.pointSelection.CitySelectionActivity;
import com.cydarel.mdd.pointSelection.NewPoiSelectionActivity;
import com.cydarel.mdd.pointSelection.SearchAddressActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A map point picked as a user does: the caller's address field opens the map (which finds no
 * position here), its search bar opens the address search, a keyword brings the stand-in's
 * suggestions, a tap on one takes it back to the map, and 确定 hands it to the caller.
 */
final class MapPoint {
    private MapPoint() {
    }

    /** The user lets the app use the location (the caller asks before it opens the map). */
    static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The map screen the caller just opened. */
    static NewPoiSelectionActivity openedBy(Activity caller) {
        return Screens.follow(caller, NewPoiSelectionActivity.class);
    }

    /**
     * Searches the keyword on the map's search screen, in the city chosen there first (the map
     * finds no position to take it from), and taps the suggestion with this name.
     */
    static void search(NewPoiSelectionActivity map, String city, String keyword, String pick) {
        Screens.tap(map.findViewById(R.id.top_view_rel));
        Intent toSearch = Screens.next(map);
        assertEquals(SearchAddressActivity.class.getName(), toSearch.getComponent().getClassName());
        SearchAddressActivity search = Screens.open(SearchAddressActivity.class, toSearch);
        Screens.tap(search.findViewById(R.id.diqu_tv));
        Intent toCity = Screens.next(search);
        assertEquals(CitySelectionActivity.class.getName(), toCity.getComponent().getClassName());
        CitySelectionActivity cities = Screens.open(CitySelectionActivity.class, toCity);
        pickCity(cities, city.substring(0, 2), city);
        back(cities, search, toCity);
        assertEquals(city, ((TextView) search.findViewById(R.id.diqu_tv)).getText().toString());
        ((EditText) search.findViewById(R.id.et_keyword)).setText(keyword);
        TestApp.quiet();    // each reply replaces the list: the last one settles it
        TestApp.idleUntil(() -> Screens.withText(search.getWindow().getDecorView(), pick) != null);
        TextView row = Screens.withText(search.getWindow().getDecorView(), pick);
        assertNotNull(Screens.screen(search.getWindow().getDecorView()), row);
        Screens.tap(Screens.holder(row, R.id.details_lin));
        back(search, map, toSearch);
    }

    /** Types part of a city's name in the city screen's search box and taps the city in the list. */
    static void pickCity(CitySelectionActivity cities, String typed, String city) {
        ListView list = cities.findViewById(R.id.listview_all_city);
        TestApp.idleUntil(() -> list.getAdapter().getCount() > 2);
        ((EditText) cities.findViewById(R.id.et_city)).setText(typed);
        TestApp.idleUntil(() -> cityRow(list, city) != null);
        TextView row = cityRow(list, city);
        assertNotNull(Screens.screen(list), row);
        Screens.tap(row);
    }

    /** The row of the list (not the 常用/热门 grids) that shows the city. */
    static TextView cityRow(ListView list, String city) {
        Screens.layout(list, 1800);
        for (TextView t : Screens.all(list, TextView.class)) {
            if (city.equals(t.getText().toString()) && t.hasOnClickListeners()) {
                return t;
            }
        }
        return null;
    }

    /** 确定 on the map: the place goes back to the caller, which was waiting for it. */
    static void confirm(NewPoiSelectionActivity map, Activity caller, Intent toMap) {
        Screens.tap(map.findViewById(R.id.selection_tv));
        back(map, caller, toMap);
    }

    /** The finished screen's result reaches the one that started it for a result. */
    static void back(Activity done, Activity waiting, Intent request) {
        ShadowActivity s = shadowOf(done);
        assertEquals(true, done.isFinishing());
        shadowOf(waiting).receiveResult(request, s.getResultCode(), s.getResultIntent());
        TestApp.idle();
    }

    /** The whole pick: from the caller's address field to the place back in the caller. */
    static void pick(Activity caller, int field, String city, String keyword, String place) {
        allowLocation();
        Screens.tap(caller.findViewById(field));
        Intent toMap = shadowOf(caller).peekNextStartedActivity();
        NewPoiSelectionActivity map = openedBy(caller);
        assertEquals("选择地址", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
        search(map, city, keyword, place);
        assertEquals(place, ((TextView) map.findViewById(R.id.name_tv)).getText().toString());
        confirm(map, caller, toMap);
    }
}
