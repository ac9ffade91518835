// Stand-in for the Facebook SDK's GraphResponse: the answer to a Graph API request.
package com.facebook;

public class GraphResponse {
    private GraphResponse() {
    }
}
