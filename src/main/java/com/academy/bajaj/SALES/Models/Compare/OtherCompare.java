package com.academy.bajaj.SALES.Models.Compare;

/**
 * A competitor's product: the same record (bike_id, bike_name) as BajajCompare.
 */
public class OtherCompare extends BajajCompare {

}
