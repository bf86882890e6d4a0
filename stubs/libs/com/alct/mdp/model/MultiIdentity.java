// Stand-in for the ALCT MDP SDK (com.alct.mdp, not served by any registry here): only the members this app calls.
package com.alct.mdp.model;

import java.util.List;

public class MultiIdentity {
    private String driverIdentity;
    private List<EnterpriseIdentity> enterpriseIdentities;

    public void setDriverIdentity(String driverIdentity) {
        this.driverIdentity = driverIdentity;
    }

    public void setEnterpriseIdentities(List<EnterpriseIdentity> enterpriseIdentities) {
        this.enterpriseIdentities = enterpriseIdentities;
    }
}
