/*
 * Declares MenuFab and its nested FabListData, both without members.
 */
package com.library.zomato.ordering.fab

class MenuFab {
    class FabListData
}
