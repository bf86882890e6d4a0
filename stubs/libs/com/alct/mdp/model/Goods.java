// Stand-in for the ALCT MDP SDK (com.alct.mdp, not served by any registry here): only the members this app calls.
// The app calls no member: it only carries the goods list that Gson reads from the H5 page's JSON into sign(...).
// The SDK's field names are unknown here, so no field is declared (Gson skips the JSON fields; nothing is sent).
package com.alct.mdp.model;

public class Goods {
}
