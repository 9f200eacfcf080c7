/* Plain stand-in for the host tool's model browser: only its search results tree. */
package com.quadalin.magicdraw.ui.browser;

public class Browser {
    private final SearchResultsTree searchResultsTree = new SearchResultsTree();

    public SearchResultsTree getSearchResultsTree() {
        return searchResultsTree;
    }
}
