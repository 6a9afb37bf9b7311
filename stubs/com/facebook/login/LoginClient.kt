// Stand-in for the Facebook SDK's login client: the renamed type (d_2) of what hears its background work.
package com.facebook.login

class LoginClient { interface d_2 }
