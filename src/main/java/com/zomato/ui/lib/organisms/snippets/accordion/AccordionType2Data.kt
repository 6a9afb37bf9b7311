/*
 * Declares AccordionType2Data as an empty class with nothing inside.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

class AccordionType2Data
