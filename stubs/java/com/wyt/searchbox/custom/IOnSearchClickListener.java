// Stand-in for SearchBox (com.wyt.searchbox), which no registry here serves: only the members the app uses.
package com.wyt.searchbox.custom;

public interface IOnSearchClickListener {
    void OnSearchClick(String keyword);
}
